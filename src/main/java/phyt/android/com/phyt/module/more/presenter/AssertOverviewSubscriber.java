/*
 * Routes the asset overview from InfoPresenter.loadAll to the view. State 0 is shown, state 1009
 * becomes an error whose text is "1009", and a null result shows a generic failure message.
 * Loading is hidden when the stream completes or fails.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.AssertOverview;
import rx.Observer;

class AssertOverviewSubscriber implements Observer<AssertOverview> {

    final InfoPresenter presenter;

    AssertOverviewSubscriber(InfoPresenter presenter) {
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
    public void onNext(AssertOverview overview) {
        if (overview == null) {
            presenter.view.showError("获取信息失败");
        } else {
            if (overview.getState() == 0) {
                presenter.view.showOverview(overview);
            } else if (overview.getState() == 1009) {
                presenter.view.showError(overview.getState() + "");
            }
        }
    }
}
