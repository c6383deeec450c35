/*
 * Rx action for the confirm event: moves the login button's progress from -1 back to 0 if needed,
 * then asks the fragment to attempt a login.
 */
package phyt.android.com.phyt.module.login.ui;

import rx.functions.Action1;

class LoginConfirmAction implements Action1 {
  final LoginFragment fragment;

  LoginConfirmAction(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public void onConfirmed(Void aVoid) {
    if (fragment.btnLogin.getProgress() == -1) {
      fragment.btnLogin.setProgress(0);
    }
    fragment.attemptLogin();
  }

  @Override
  public void call(Object o) {
    onConfirmed((Void) o);
  }
}
