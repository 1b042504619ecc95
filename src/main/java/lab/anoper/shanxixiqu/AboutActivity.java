/*
 * Shows a static about screen built from its layout alone, binding no views, and reports each
 * pause and resume of the screen to PageTracker so the tracker sees the page enter and leave the
 * foreground.
 */
package lab.anoper.shanxixiqu;

import android.app.Activity;
import android.os.Bundle;

import analytics.sdk.tracking.PageTracker;

/**
 * 关于界面
 */
public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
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
