/*
 * Delivers a fetched PersonInfo to the view. Any non-null result is shown with no state check,
 * null shows a generic failure message, and loading is hidden on completion or error.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.PersonInfo;
import rx.Observer;

class PersonInfoSubscriber implements Observer<PersonInfo> {

    final FeedbackPresenter presenter;

    PersonInfoSubscriber(FeedbackPresenter presenter) {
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
    public void onNext(PersonInfo info) {
        if (info == null) {
            presenter.view.showError("获取信息失败");
        } else {
            presenter.view.showPersonInfo(info);
        }
    }
}
