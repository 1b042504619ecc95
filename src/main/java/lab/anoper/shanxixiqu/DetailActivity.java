/*
 * Displays one article's title and content and lets the user step to the neighbouring article with
 * previous and next buttons. The first article arrives through intent extras. Later ones are
 * fetched by id from NodeDao, and each change updates the node field, the text views and the
 * button states together. Ids 1 and 30 are treated as the first and last articles.
 */
package lab.anoper.shanxixiqu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import analytics.sdk.tracking.PageTracker;
import lab.anoper.shanxixiqu.dao.NodeDao;
import lab.anoper.shanxixiqu.model.Article;
import lab.anoper.shanxixiqu.view.CpntTitle;

/**
 * 详情界面
 */
public class DetailActivity extends Activity implements View.OnClickListener {
    private CpntTitle cpntTitle;
    private TextView tvContent;
    /**
     * The article on screen; it is replaced on each page turn, and its id drives both the button
     * states and which neighbour is loaded next.
     */
    private Article node;
    private TextView tvPrePage;
    private TextView tvNextPage;

    /**
     * Rebuilds the first article from the extras that StoryItemClickListener puts in. A missing id
     * becomes 0, which matches neither bound, so both page buttons stay enabled.
     */
    private void loadFromIntent() {
        int id = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        this.node = new Article(id, title, content);
    }

    // 第一篇禁用上一页，第30篇禁用下一页
    private void updatePageButtons() {
        // Both buttons are re-enabled first so a state set for the previous article does not
        // stick; moving from article 1 to 2, for example, turns Previous back on.
        tvPrePage.setEnabled(true);
        tvNextPage.setEnabled(true);
        if (node.getId() == 1) {
            tvPrePage.setEnabled(false);
        }
        if (node.getId() == 30) {
            tvNextPage.setEnabled(false);
        }
    }

    /**
     * Loads the article whose id is one lower and redraws the title, content and buttons; at id 1
     * it only shows a toast.
     */
    private void showPreviousPage() {
        if (node.getId() == 1) {
            Toast.makeText(this, "已经是第一篇了", Toast.LENGTH_SHORT).show();
        } else {
            // Page order follows consecutive ids, so from article 5 this loads article 4.
            node = new NodeDao(this).getNode(node.getId() - 1);
            tvContent.setText(node.getContent());
            cpntTitle.setTitle(node.getTitle());
            updatePageButtons();
        }
    }

    private void showNextPage() {
        if (node.getId() == 30) {
            Toast.makeText(this, "已经是最后一篇了", Toast.LENGTH_SHORT).show();
        } else {
            // From article 29 this loads article 30, after which Next is disabled.
            node = new NodeDao(this).getNode(node.getId() + 1);
            tvContent.setText(node.getContent());
            cpntTitle.setTitle(node.getTitle());
            updatePageButtons();
        }
    }

    @Override
    public void onClick(View v) {
        // Both page buttons share this activity as their listener, so the clicked view's id
        // decides the direction.
        switch (v.getId()) {
            case R.id.tv_pre_page:
                showPreviousPage();
                return;
            case R.id.tv_next_page:
                showNextPage();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Must run before the node is read further down in this method.
        loadFromIntent();
        cpntTitle = findViewById(R.id.cnpt_title);
        tvContent = findViewById(R.id.tv_content);
        tvPrePage = findViewById(R.id.tv_pre_page);
        tvNextPage = findViewById(R.id.tv_next_page);
        tvPrePage.setOnClickListener(this);
        tvNextPage.setOnClickListener(this);
        tvContent.setText(node.getContent());
        cpntTitle.setTitle(node.getTitle());
        updatePageButtons();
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
