/*
 * Rx Action1 that calls fragment.attemptLogin once per item it receives; call casts the untyped
 * item to Integer before anything else.
 */
package phyt.android.com.phyt.module.login.ui;

import rx.functions.Action1;

class LoginImeDoneAction implements Action1 {
  final LoginFragment fragment;

  LoginImeDoneAction(LoginFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The action id's value is ignored, so any emitted Integer triggers a login attempt.
   */
  public void onDoneAction(Integer actionId) {
    fragment.attemptLogin();
  }

  @Override
  public void call(Object o) {
    // A non-Integer item throws ClassCastException here; null passes the cast.
    onDoneAction((Integer) o);
  }
}
