package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.JsonObject;
import rx.Observer;

/**
 * A null JsonObject, or one with the ended-session state 1009, shows an error instead of being
 * displayed. Loading is hidden on completion or on failure.
 */
class JsonObjectSubscriber implements Observer<JsonObject> {

    final FeedbackPresenter presenter;

    JsonObjectSubscriber(FeedbackPresenter presenter) {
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
    public void onNext(JsonObject object) {
        if (object == null) {
            presenter.view.showError("获取信息失败");
        } else if (object.getState() == 1009) {
            presenter.view.showError(object.getMsg());
        } else {
            presenter.view.showJson(object);
        }
    }
}
