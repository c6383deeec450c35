/*
 * Handles a dialog choice by saving the subscription QR code image and then showing a fixed
 * confirmation toast.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.DialogInterface;

import phyt.android.com.phyt.ui.ToastUtils;

class QrCodeSaveSubscriptionListener implements DialogInterface.OnClickListener {
  private final QrCodeFragment fragment;

  QrCodeSaveSubscriptionListener(QrCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // This assignment must come before run(), which reads selectedIndex to pick the subscription
    // image. run finishes on this thread before the toast appears.
    fragment.selectedIndex = 1;
    fragment.saveTask.run();
    ToastUtils.showToast(fragment.rootView.getContext(),
        "图片已存至DICM/example_weixin_subscription.jpg");
  }
}
