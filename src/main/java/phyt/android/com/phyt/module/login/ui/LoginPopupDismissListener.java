/*
 * Click listener that dismisses the LoginImagePopupWindow it was built with, whichever view it is
 * attached to.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.View;

class LoginPopupDismissListener implements View.OnClickListener {
  final LoginImagePopupWindow popup;

  LoginPopupDismissListener(LoginImagePopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View view) {
    popup.dismiss();
  }
}
