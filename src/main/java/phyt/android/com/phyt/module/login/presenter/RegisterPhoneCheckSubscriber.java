/*
 * Handles the phone availability reply. State 0 calls onCodeVerified. Otherwise step 1 loading is
 * cleared and the server msg is shown under step index 2 with type 1.
 */
package phyt.android.com.phyt.module.login.presenter;

import phyt.android.com.phyt.entity.JsonObject;

import rx.Observer;

class RegisterPhoneCheckSubscriber implements Observer<JsonObject> {

    final RegisterPresenterImpl presenter;

    RegisterPhoneCheckSubscriber(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setStepLoading(1, false);
        presenter.view.showStatus(1, 0, e.getMessage());
    }

    @Override
    public void onNext(JsonObject json) {

        // A null body shows a type 1 status and leaves the loading flag as it was.
        if (json == null) {
            presenter.view.showStatus(1, 1, "验证失败，重新登录");
            return;
        }
        if (json.getState() == 0) {
            presenter.view.onCodeVerified();

        } else {
            presenter.view.setStepLoading(1, false);
            presenter.view.showStatus(2, 1, json.getMsg());
        }
    }
}
