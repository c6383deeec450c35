/*
 * Retry handler: with a network it reloads activity.url and hides the empty layout, and without
 * one it switches the empty layout to the no-network state. The spinner is shown and then hidden
 * in both cases.
 */
package phyt.android.com.phyt.module.main.ui;

import android.view.View;

import phyt.android.com.phyt.ui.NetworkUtils;
import phyt.android.com.phyt.widget.EmptyLayout;

class RetryClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    RetryClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        if (NetworkUtils.isNetworkAvailable(v.getContext())) {
            activity.cuWebV.loadUrl(activity.url);
            activity.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            activity.hideLoading();
        } else {
            // 设置页面无网络
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            activity.hideLoading();
        }
    }
}
