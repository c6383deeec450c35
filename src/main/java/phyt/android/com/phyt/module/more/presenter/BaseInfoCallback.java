/*
 * Routes a base-info reply to the InfoPresenter's view, which it reaches through the presenter's
 * view field. State 0 goes to showBaseInfoUpdate, state 1009 goes to showError as its number text,
 * and a null body shows a fixed error. Both completion and error turn loading off.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.BaseInfo;
import rx.Observer;

class BaseInfoCallback implements Observer<BaseInfo> {
    final InfoPresenter presenter;

    BaseInfoCallback(InfoPresenter presenter) {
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
    public void onNext(BaseInfo baseInfo) {
        if (baseInfo == null) {
            presenter.view.showError("获取信息失败");
        } else {
            // Any state other than 0 or 1009 reaches the view not at all.
            if (baseInfo.getState() == 0) {
                presenter.view.showBaseInfoUpdate(baseInfo);
            } else if (baseInfo.getState() == 1009) {
                presenter.view.showError(baseInfo.getState() + "");
            }
        }
    }

}
