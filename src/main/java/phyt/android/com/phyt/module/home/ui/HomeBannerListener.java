/*
 * Handles image loading and clicks for the home banner carousel. Images load through
 * ImageLoaderHelper, and a tapped ad either opens registration or shows its content as a web page.
 */
package phyt.android.com.phyt.module.home.ui;

import android.view.View;
import android.widget.ImageView;

import phyt.android.com.phyt.entity.ADInfo;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.image.ImageLoaderHelper;
import phyt.android.com.phyt.module.login.ui.RegisterActivity;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.widget.imagecycle.ImageCycleListener;

class HomeBannerListener implements ImageCycleListener {
  final HomeFragment fragment;
  
  HomeBannerListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void loadImage(String url, ImageView imageView) {
    ImageLoaderHelper.getInstance().displayImage(imageView, url);
  }

  @Override public void onAdClick(ADInfo info, int position, View view) {
    // This is a substring match on the ad content, so any content that contains the registration
    // path goes to RegisterActivity instead of the web view. A null content would throw here.
    if (info.getContent().contains("phyt/wechat/user/register.shtml")) {
      RegisterActivity.start(fragment.rootView.getContext(), new JumpEvent("main", 0));
    } else {
      WebViewActivity.startWebPage(fragment.rootView.getContext(), info.getContent(), "");
    }
  }
}
