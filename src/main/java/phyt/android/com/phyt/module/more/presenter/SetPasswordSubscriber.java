/*
 * Reports the outcome of a gesture-setting request to the view and hides loading when the stream
 * completes or fails.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.JsonObject;
import rx.Observer;

/**
 * Handles the result of GesturePresenter.setGesture. Only state 1 counts as success and calls
 * onGestureSuccess.
 */
class SetPasswordSubscriber implements Observer<JsonObject> {

    final GesturePresenter presenter;

    SetPasswordSubscriber(GesturePresenter presenter) {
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
        // A null result and any state other than 1, such as 0 or -3, show the same failure text,
        // so the view cannot tell these cases apart.
        if (object == null) {
            presenter.view.showError("设置失败");
        } else {
            if (object.getState() == 1) {
                presenter.view.onGestureSuccess();
            } else {
                presenter.view.showError("设置失败");
            }
        }
    }
}
