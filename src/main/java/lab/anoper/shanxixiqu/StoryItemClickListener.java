/*
 * Opens DetailActivity for the tapped article, passing its id, title and content as extras so the
 * detail screen can show it without a database read.
 */
package lab.anoper.shanxixiqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import lab.anoper.shanxixiqu.model.Article;

/**
 * 故事列表界面点击监听
 */
class StoryItemClickListener implements AdapterView.OnItemClickListener {
    final StoryActivity activity;

    StoryItemClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes the same articles list the adapter draws from, so the tapped row and
        // the article match.
        Article node = (Article) this.activity.articles.get(position);
        Intent intent = new Intent(this.activity, DetailActivity.class);
        intent.putExtra("id", node.getId());
        intent.putExtra("title", node.getTitle());
        intent.putExtra("content", node.getContent());
        this.activity.startActivity(intent);
    }
}
