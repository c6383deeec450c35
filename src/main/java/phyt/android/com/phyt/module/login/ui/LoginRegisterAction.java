/*
 * Rx action that, on each event, opens RegisterActivity from the fragment's root view context,
 * passing the fragment's jumpEvent and 1.
 */
package phyt.android.com.phyt.module.login.ui;

import rx.functions.Action1;

class LoginRegisterAction implements Action1 {
  final LoginFragment fragment;

  LoginRegisterAction(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public void onRegisterClick(Void aVoid) {
    RegisterActivity.start(fragment.rootView.getContext(), fragment.jumpEvent, 1);
  }

  @Override
  public void call(Object o) {
    onRegisterClick((Void) o);
  }
}
