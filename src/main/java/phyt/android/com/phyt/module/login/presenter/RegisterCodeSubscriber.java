/*
 * Handles the SMS code check. State 0 calls onCodeVerified and leaves step 1 loading on. Any other
 * state clears loading and shows the server msg as a type 1 status.
 */
package phyt.android.com.phyt.module.login.presenter;

import phyt.android.com.phyt.entity.JsonObject;

import rx.Observer;

class RegisterCodeSubscriber implements Observer<JsonObject> {

    final RegisterPresenterImpl presenter;

    RegisterCodeSubscriber(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors show as type 0 with the exception message.
        presenter.view.setStepLoading(1, false);
        presenter.view.showStatus(1, 0, e.getMessage());
    }

    @Override
    public void onNext(JsonObject json) {
        if (json == null) {
            presenter.view.showStatus(1, 1, "验证失败，重新登录");
            return;
        }
        if (json.getState() == 0) {
            presenter.view.onCodeVerified();

        } else {
            presenter.view.setStepLoading(1, false);
            presenter.view.showStatus(1, 1, json.getMsg());
        }
    }
}
