/*
 * Handles a tap on a banner ad in MainActivity. It stops the banner's auto-play and then opens the
 * ad's relative URL in WebViewActivity with an empty title.
 */
package phyt.android.com.phyt.module.main.ui;

import android.view.View;

import phyt.android.com.phyt.entity.ADInfo;
import phyt.android.com.phyt.ux.AdClickListener;

class MainAdClickListener implements AdClickListener {

    final MainActivity activity;

    MainAdClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClick(View view, ADInfo adinfo) {
        activity.banner.stopAutoPlay();
        // startWebPage prefixes the site base to adv_url, so adv_url must be a relative path.
        WebViewActivity.startWebPage(view.getContext(), adinfo.getAdv_url(), "");
    }

}
