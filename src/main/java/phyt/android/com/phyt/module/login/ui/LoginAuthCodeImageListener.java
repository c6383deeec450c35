/*
 * Toggles the login screen's captcha view and its progress bar around an image load: taps are
 * blocked and the spinner shown while loading, then restored when the load ends.
 */
package phyt.android.com.phyt.module.login.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

class LoginAuthCodeImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
  final LoginFragment fragment;

  LoginAuthCodeImageListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
    // Blocks taps on the code view and shows its progress bar. The Bitmap callback below, or a
    // failed load, undoes both.
    fragment.authCodeView.setClickable(false);
    fragment.mPbAuthcode.setVisibility(View.VISIBLE);
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason
      failReason) {
    // Passing a null Bitmap is harmless because onLoadingComplete never reads it, so failure and
    // success restore the same state.
    onLoadingComplete(imageUri, view, null);
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap adssArrayList) {
    // Guards against authCodeView having been set to null, so a late callback does not throw.
    if (fragment.authCodeView != null) {
      fragment.authCodeView.setClickable(true);
      fragment.mPbAuthcode.setVisibility(View.GONE);
    }
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
  }
}
