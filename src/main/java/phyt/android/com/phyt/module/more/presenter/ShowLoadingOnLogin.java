/*
 * Turns on the loading indicator of GesturePresenter's view each time it is called, as a
 * doOnSubscribe-style Action0.
 */
package phyt.android.com.phyt.module.more.presenter;

import rx.functions.Action0;

class ShowLoadingOnLogin implements Action0 {

    final GesturePresenter presenter;

    ShowLoadingOnLogin(GesturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.showLoading(true);
    }
}
