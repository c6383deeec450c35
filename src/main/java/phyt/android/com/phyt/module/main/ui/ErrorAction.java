/*
 * An RxJava error callback that holds the web view activity but ignores every throwable it
 * receives.
 */
package phyt.android.com.phyt.module.main.ui;

import rx.functions.Action1;

class ErrorAction implements Action1<Throwable> {

    final WebViewActivity activity;

    ErrorAction(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
