package phyt.android.com.phyt.module.more.presenter;

import rx.functions.Action0;

/**
 * Runs from doOnSubscribe, which the later subscribeOn places on the main thread.
 */
class ShowLoadingOnLogin implements Action0 {

    final LoginPresenter presenter;

    ShowLoadingOnLogin(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.showLoading(true);
    }
}
