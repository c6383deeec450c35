/*
 * On a focus change, calls the fragment's updateInputIcons and then updateIcon with the new focus
 * flag and ivUserCode, in that order.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.View;

class LoginAuthCodeFocusListener implements View.OnFocusChangeListener {
  final LoginFragment fragment;

  LoginAuthCodeFocusListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean b) {
    fragment.updateInputIcons();
    fragment.updateIcon(b, fragment.ivUserCode);
  }
}
