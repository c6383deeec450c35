/*
 * Text watcher that logs every edit and, on each change, sets the login button's progress back to
 * 0, so whatever state the button showed is reset as soon as the text changes.
 */
package phyt.android.com.phyt.module.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class LoginTextWatcher implements TextWatcher {
  final LoginFragment fragment;

  LoginTextWatcher(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Each callback logs only the text's length, never the text, which may be a password.
    Log.i("afterTextChanged", "length=" + s.length());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    Log.i("beforeTextChanged", "length=" + s.length());
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Fires on every change, including text set by code, not only on keystrokes.
    fragment.btnLogin.setProgress(0);
    Log.i("onTextChanged", "length=" + s.length());
  }
}
