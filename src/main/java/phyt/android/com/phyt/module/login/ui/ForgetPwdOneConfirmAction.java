/*
 * Handles a confirm event by clearing the confirm button's error state and then calling submit(1)
 * on the fragment.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneConfirmAction implements rx.functions.Action1 {
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneConfirmAction(ForgetPwdOneFragment f) {
        fragment=f;
    }

    public void onConfirmDone(final java.lang.Void v) {
        // Progress -1 is the CircularProgressButton error state; setting 0 returns the button to
        // idle before the next attempt.
        if (fragment.btnConfirmNewPassword.getProgress() == -1) {
            fragment.btnConfirmNewPassword.setProgress(0);
        }
        fragment.submit(1);
    }

    @Override
    public void call(Object o) {
        onConfirmDone((Void) o);
    }
}
