/*
 * Runs on the Timer thread that SplashActivity schedules it on. It starts the given intent and
 * then finishes the splash, so the splash is not left in the back stack.
 */
package lab.anoper.shanxixiqu;

import android.content.Intent;

import java.util.TimerTask;

/**
 * 闪屏延迟任务
 */
class SplashDelayTask extends TimerTask {
    final SplashActivity activity;
    final Intent intent;

    SplashDelayTask(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
