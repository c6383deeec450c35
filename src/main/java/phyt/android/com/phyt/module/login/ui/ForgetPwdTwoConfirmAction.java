/*
 * Handles a confirm event: if the confirm button shows the error state (progress -1), it is set
 * back to 0, and then the fragment's submit() runs.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdTwoConfirmAction implements  rx.functions.Action1  {
  final ForgetPwdTwoFragment fragment;

  ForgetPwdTwoConfirmAction(ForgetPwdTwoFragment f) {
    fragment=f;
  }

  public void onConfirmDone(final java.lang.Void v) {
    if (fragment.btnConfirmNewPassword.getProgress() == -1) {
      fragment.btnConfirmNewPassword.setProgress(0);
    }
    fragment.submit();
  }

  @Override
  public void call(Object o) {
    onConfirmDone((Void) o);
  }
}
