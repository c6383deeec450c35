/*
 * Turns on the loading indicator of FeedbackPresenter's view whenever it is called, usable as a
 * doOnSubscribe Action0 hook.
 */
package phyt.android.com.phyt.module.more.presenter;

import rx.functions.Action0;

class ShowLoadingOnStart implements Action0 {

    final FeedbackPresenter presenter;

    ShowLoadingOnStart(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.showLoading(true);
    }
}
