package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.ui.ToastUtils;
import rx.Observer;

/**
 * Reacts to the single true from DeleteMessagesOnSubscribe. onNext turns loading off; an error
 * turns it off too and tells the user the delete failed.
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
        // The view is told through onMessagesDeleted, then loading turns off.
        presenter.view.onMessagesDeleted();
        presenter.view.showLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showLoading(false);
        ToastUtils.showToast(App.getInstance().getContext(), "删除失败");
    }
}
