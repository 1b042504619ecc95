/*
 * Lists every article's title from NodeDao. The adapter and the item click listener both read the
 * package-visible articles list, which is loaded once in onCreate.
 */
package lab.anoper.shanxixiqu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import analytics.sdk.tracking.PageTracker;
import lab.anoper.shanxixiqu.dao.NodeDao;

/**
 * 故事列表界面
 */
public class StoryActivity extends Activity {
    /**
     * Raw list of Article objects that each reader casts; list positions index it directly.
     */
    List articles;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);    //设置布局文件
        // Loaded before the adapter is set, since the adapter reads this list for its count and
        // rows.
        this.articles = new NodeDao(this).listNodes();
        listView = findViewById(R.id.lv);    //绑定ListView控件
        listView.setAdapter(new StoryListAdapter(this)); //设置适配器
        listView.setOnItemClickListener(new StoryItemClickListener(this));//设置点击事件监听器
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }
}
