/*
 * Shows an introduction text read from IntroDao in a single text view and reports pause and resume
 * to PageTracker.
 */
package lab.anoper.shanxixiqu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import analytics.sdk.tracking.PageTracker;
import lab.anoper.shanxixiqu.dao.IntroDao;

/**
 * 简介界面
 */
public class IntroActivity extends Activity {
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        tvContent = findViewById(R.id.tv_content);
        String intro = new IntroDao(this).getIntro();
        // String.valueOf turns a null intro into the text "null" instead of passing null to
        // setText.
        tvContent.setText(String.valueOf(intro));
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
