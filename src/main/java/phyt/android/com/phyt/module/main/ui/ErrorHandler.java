/*
 * An error callback shaped like ErrorAction; it keeps the activity yet does nothing with the
 * throwable.
 */
package phyt.android.com.phyt.module.main.ui;

import rx.functions.Action1;

class ErrorHandler implements Action1<Throwable> {

    final WebViewActivity activity;

    ErrorHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
