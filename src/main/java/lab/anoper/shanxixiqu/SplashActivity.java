/*
 * Shows a full-screen splash layout, then hands off to MainActivity through a SplashDelayTask,
 * ignoring the back button meanwhile.
 */
package lab.anoper.shanxixiqu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Timer;

import analytics.sdk.tracking.PageTracker;

/**
 * 闪屏界面
 */
public class SplashActivity extends Activity {
    private void startMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        SplashDelayTask task = new SplashDelayTask(this, intent);
        // With a delay of 0 the task runs at once on the Timer's own thread, so the splash is
        // replaced as soon as that thread picks it up.
        new Timer().schedule(task, 0);
    }

    /**
     * The empty override keeps back presses from closing the splash before the main screen opens.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        startMainScreen();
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
