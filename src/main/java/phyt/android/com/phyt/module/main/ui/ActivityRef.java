package phyt.android.com.phyt.module.main.ui;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * The "local_obj" JavaScript bridge: the page sends its html to showSource when it has loaded.
 */
final class ActivityRef {

    final WebViewActivity activity;

    ActivityRef(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showSource(String html) {
        Log.d("WebViewActivity", html);
    }
}
