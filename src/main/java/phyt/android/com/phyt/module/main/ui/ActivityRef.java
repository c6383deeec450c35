package phyt.android.com.phyt.module.main.ui;

/**
 * Holds only the activity reference and has no behavior of its own.
 */
final class ActivityRef {

    final WebViewActivity activity;

    ActivityRef(WebViewActivity activity) {
        this.activity = activity;
    }

}
