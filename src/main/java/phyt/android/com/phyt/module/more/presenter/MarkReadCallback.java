package phyt.android.com.phyt.module.more.presenter;

import rx.Observer;

/**
 * Reacts to the single true from MarkReadOnSubscribe. onNext turns loading off, but errors are
 * ignored.
 */
class MarkReadCallback implements Observer<Boolean> {
    final SysMsgPresenter presenter;

    MarkReadCallback(SysMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Boolean o) {
        // The view is told through onPasswordSet, then loading turns off.
        presenter.view.onPasswordSet();
        presenter.view.showLoading(false);
    }

    @Override
    public void onError(Throwable e) {

    }
}
