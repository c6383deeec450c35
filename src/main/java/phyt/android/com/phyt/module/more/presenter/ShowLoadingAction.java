/*
 * An Action0 that turns the InfoPresenter view's loading indicator on each time it is called.
 */
package phyt.android.com.phyt.module.more.presenter;

import rx.functions.Action0;

class ShowLoadingAction implements Action0 {

    final InfoPresenter presenter;

    ShowLoadingAction(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call() {
        presenter.view.showLoading(true);
    }


}
