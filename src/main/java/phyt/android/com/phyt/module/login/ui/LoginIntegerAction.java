package phyt.android.com.phyt.module.login.ui;

import rx.functions.Action1;

class LoginIntegerAction implements Action1 {
  final LoginFragment fragment;

  LoginIntegerAction(LoginFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The count's value is ignored, so any emitted Integer triggers a login attempt.
   */
  public void onCount(Integer count) {
    fragment.attemptLogin();
  }

  @Override
  public void call(Object o) {
    onCount((Integer) o);
  }
}
