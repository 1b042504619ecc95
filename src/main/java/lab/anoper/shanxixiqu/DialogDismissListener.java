/*
 * Closes the main screen's exit dialog when its cancel button is clicked, leaving the activity
 * running.
 */
package lab.anoper.shanxixiqu;

import android.view.View;

/**
 *弹窗不可见监听器
 */

class DialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
