/*
 * Observes the FeedbackPresenter's base-info request and reports to its view through the
 * presenter's view field. Both completion and error turn loading off, and an error also shows the
 * exception message.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.BaseInfo;
import rx.Observer;

/**
 * Handles the base-info result for FeedbackPresenter. A non-null body reaches showBaseInfo once,
 * unless its state is 1009, which goes to showError only.
 */
class FeedbackCallback implements Observer<BaseInfo> {
    final FeedbackPresenter presenter;

    FeedbackCallback(FeedbackPresenter presenter) {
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
        // A null body gets a fixed error text instead of either show call.
        if (baseInfo == null) {
            presenter.view.showError("获取信息失败");
        } else {
            if (baseInfo.getState() == 0) {
                presenter.view.showBaseInfo(baseInfo);
            } else if (baseInfo.getState() == 1009) {
                presenter.view.showError(baseInfo.getState() + "");
            } else {
                // States other than 0 and 1009 take the same path as state 0.
                presenter.view.showBaseInfo(baseInfo);
            }
        }
    }
}
