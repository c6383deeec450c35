/*
 * Reloads the current page in WebViewActivity's WebView when the bound view is clicked.
 */
package phyt.android.com.phyt.module.main.ui;

import android.view.View;

class WebViewReloadListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewReloadListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cuWebV.reload();
    }
}
