/*
 * Animation-end callback whose onEnd does nothing, so finishing the animation leaves the screen as
 * it is.
 */
package phyt.android.com.phyt.module.login.ui;

import phyt.android.com.phyt.ui.AnimationEndCallback;

class LoginEmptyGestureCallback implements AnimationEndCallback {
  final LoginFragment fragment;

  LoginEmptyGestureCallback(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEnd() {
  }
}
