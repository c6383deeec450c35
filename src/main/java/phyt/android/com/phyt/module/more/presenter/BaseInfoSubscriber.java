/*
 * Routes the base info from loadAll to the view. State 0 is displayed, state 1009 is passed to
 * showError as the text "1009", null shows a generic failure, and loading is hidden on completion
 * or error.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.BaseInfo;
import rx.Observer;

class BaseInfoSubscriber implements Observer<BaseInfo> {

    final InfoPresenter presenter;

    BaseInfoSubscriber(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.showLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showLoading(false);
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(BaseInfo info) {
        if (info == null) {
            presenter.view.showError("获取信息失败");
        } else {
            if (info.getState() == 0) {
                presenter.view.showBaseInfo(info);
            } else if (info.getState() == 1009) {
                presenter.view.showError(info.getState() + "");
            }
        }
    }
}
