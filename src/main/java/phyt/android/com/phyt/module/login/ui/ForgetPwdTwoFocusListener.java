/*
 * On each focus change of the view it is set on, refreshes all of the fragment's icons first and
 * then sets this field's own icon for the new focus state, in that order.
 */
package phyt.android.com.phyt.module.login.ui;

import android.widget.ImageView;

class ForgetPwdTwoFocusListener implements android.view.View.OnFocusChangeListener {
  final ForgetPwdTwoFragment fragment;
  final ImageView imageView;

  ForgetPwdTwoFocusListener(ForgetPwdTwoFragment f, ImageView imaView) {
    fragment=f;
    imageView = imaView;
  }

  @Override
  public void onFocusChange(final android.view.View view, final boolean hasFocus) {

    fragment.refreshIcons();
    fragment.setIconState(hasFocus, imageView);
  }
}
