/*
 * Feeds the story list view from StoryActivity's articles list, showing one title per row.
 */
package lab.anoper.shanxixiqu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lab.anoper.shanxixiqu.model.Article;

/**
 * 故事列表适配器
 */
class StoryListAdapter extends BaseAdapter {
    final StoryActivity activity;

    StoryListAdapter(StoryActivity storyActivity) {

        this.activity = storyActivity;
    }

    @Override
    public int getCount() {//获取条目数量
        return this.activity.articles.size();
    }

    @Override
    public Object getItem(int i) {//获取指定位置对象
        return activity.articles.get(i);
    }

    @Override
    public long getItemId(int i) { //获取指定位置条目的ID
        // The position doubles as the row id; StoryItemClickListener uses the position, not this
        // id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is offered; a reused row just has its title
        // replaced.
        if (convertView == null)
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.cpnt_lv_item, parent, false);
        TextView tv = convertView.findViewById(R.id.tv_title);
        Article node = (Article) this.activity.articles.get(position);
        tv.setText(node.getTitle());
        return convertView;
    }
}
