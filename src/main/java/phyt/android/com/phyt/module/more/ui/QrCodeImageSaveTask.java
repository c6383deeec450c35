/*
 * Writes one of two bundled QR code drawables to an image file in QrCodeFragment's save directory.
 * It chooses the image by the fragment's selectedIndex, which callers set before calling run.
 */
package phyt.android.com.phyt.module.more.ui;

import android.support.v4.content.ContextCompat;

import java.io.File;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.ui.ImageFileSaver;

/**
 * 按所选序号保存对应的二维码图片
 */
class QrCodeImageSaveTask implements Runnable {
  private final QrCodeFragment fragment;

  QrCodeImageSaveTask(QrCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    // Only 0 picks the server image; 1, or any other value, saves the subscription image.
    if (fragment.selectedIndex == 0) {
      // For a save directory D, the target path is D + separator + "example_weixin_server.jpg",
      // for example D/example_weixin_server.jpg on Android.
      ImageFileSaver.save(ContextCompat.getDrawable(fragment.rootView.getContext(), R.drawable.qrcode_wechat_server),
          QrCodeFragment.getSaveDirectory() + File.separator + "example_weixin_server.jpg");
    } else {
      ImageFileSaver.save(ContextCompat.getDrawable(fragment.rootView.getContext(), R.drawable.qrcode_wechat_subscription),
          QrCodeFragment.getSaveDirectory() + File.separator + "example_weixin_subscription.jpg");
    }
  }
}
