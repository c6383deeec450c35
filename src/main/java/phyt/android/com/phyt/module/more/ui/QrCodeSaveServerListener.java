/*
 * Handles a dialog choice by saving the server QR code image and then showing a fixed confirmation
 * toast.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.DialogInterface;

import phyt.android.com.phyt.ui.ToastUtils;

class QrCodeSaveServerListener implements DialogInterface.OnClickListener {
  private final QrCodeFragment fragment;

  QrCodeSaveServerListener(QrCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // This assignment must come before run(), which reads selectedIndex. run executes on this
    // click's thread and finishes before the toast appears.
    fragment.selectedIndex = 0;
    fragment.saveTask.run();
    ToastUtils.showToast(fragment.rootView.getContext(),
        "图片已存至DICM/example_weixin_server.jpg");
  }
}
