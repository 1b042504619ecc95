/*
 * Handles the exit dialog's confirm button: it dismisses the dialog if one exists, then finishes
 * the main activity.
 */
package lab.anoper.shanxixiqu;

import android.view.View;

/**
 * 退出确认监听器
 */
class ExitConfirmListener implements View.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.exitDialog != null)
            this.activity.exitDialog.dismiss();
        this.activity.finish();
    }
}
