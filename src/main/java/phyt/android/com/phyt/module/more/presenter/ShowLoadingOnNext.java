/*
 * Turns on the loading indicator of FeedbackPresenter's view whenever it is called, usable as a
 * doOnSubscribe Action0 hook.
 */
package phyt.android.com.phyt.module.more.presenter;

import rx.functions.Action0;

class ShowLoadingOnNext implements Action0 {

    final FeedbackPresenter presenter;

    ShowLoadingOnNext(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.showLoading(true);
    }
}
