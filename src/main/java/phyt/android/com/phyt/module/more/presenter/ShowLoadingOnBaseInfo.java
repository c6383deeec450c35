/*
 * Turns InfoPresenter's loading indicator on; loadAll runs it as the doOnSubscribe step of the
 * baseInfoUpdate request.
 */
package phyt.android.com.phyt.module.more.presenter;

import rx.functions.Action0;

class ShowLoadingOnBaseInfo implements Action0 {

    final InfoPresenter presenter;

    ShowLoadingOnBaseInfo(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.showLoading(true);
    }
}
