/*
 * Mirrors each page's document title into WebViewActivity's toolbar title and leaves JavaScript
 * alerts to the default handling.
 */
package phyt.android.com.phyt.module.main.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(final WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // titleView can be null, as the check shows, so the title update is skipped then. A page
        // title received later replaces any title from the intent.
        if (activity.titleView != null) {
            activity.titleView.setText(title);
        }
    }
}
