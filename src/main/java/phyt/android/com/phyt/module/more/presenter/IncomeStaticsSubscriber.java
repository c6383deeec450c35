/*
 * Routes the income statistics from loadAll to the view. State 0 is displayed, state 1009 is
 * passed to showError as the text "1009", a null result shows a generic failure message, and
 * loading is hidden on completion or error.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.IncomeStatics;
import rx.Observer;

class IncomeStaticsSubscriber implements Observer<IncomeStatics> {

    final InfoPresenter presenter;

    IncomeStaticsSubscriber(InfoPresenter presenter) {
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
    public void onNext(IncomeStatics statics) {
        if (statics == null) {
            presenter.view.showError("获取信息失败");
        } else {
            if (statics.getState() == 0) {
                presenter.view.showIncomeStatics(statics);
            } else if (statics.getState() == 1009) {
                presenter.view.showError(statics.getState() + "");
            }
        }
    }
}
