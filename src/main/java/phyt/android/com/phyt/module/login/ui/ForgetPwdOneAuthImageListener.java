/*
 * Keeps the auth code image view and its progress spinner in step with an image load. While the
 * image loads, the view can't be clicked and the spinner shows. When the load ends, the view
 * becomes clickable again and the spinner is hidden.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.View;

class ForgetPwdOneAuthImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneAuthImageListener(ForgetPwdOneFragment f) {
        fragment=f;
    }

    @Override
    public void onLoadingStarted(final java.lang.String imageUri, final android.view.View view) {

        // Disables the auth code view and shows the spinner; the Bitmap overload, or a failed
        // load, turns them back.
        fragment.authCodeView.setClickable(false);
        fragment.mPbAuthcode.setVisibility(View.VISIBLE);
    }
    @Override
    public void onLoadingFailed(final java.lang.String imageUri, final android.view.View view, final com.nostra13.universalimageloader.core.assist.FailReason reason) {
        // A failure reuses the completion path with a null bitmap, so the view is re-enabled and
        // the spinner hidden either way.
        onLoadingComplete(imageUri, view, null);
    }
    @Override
    public void onLoadingComplete(final java.lang.String imageUri, final android.view.View view, final android.graphics.Bitmap bitmap) {
        // The reset runs only while authCodeView is set; mPbAuthcode is not checked separately.
        if (fragment.authCodeView != null) {
            fragment.authCodeView.setClickable(true);
            fragment.mPbAuthcode.setVisibility(View.GONE);
        }
    }
    @Override
    public void onLoadingCancelled(final java.lang.String imageUri, final android.view.View view) {

    }
}
