/*
 * Turns InfoPresenter's loading indicator on; loadAll runs it as the doOnSubscribe step of the
 * income statistics request.
 */
package phyt.android.com.phyt.module.more.presenter;

import rx.functions.Action0;

class ShowLoadingOnStatics implements Action0 {

    final InfoPresenter presenter;

    ShowLoadingOnStatics(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.showLoading(true);
    }
}
