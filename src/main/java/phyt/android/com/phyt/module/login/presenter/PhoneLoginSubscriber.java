/*
 * Finishes phone registration by checking the session whose cookies were just handed to App. State
 * 0 marks the user logged in, records uid and username, reports the login with the app channel and
 * tells the view. Otherwise step 1 shows a type 1 status.
 */
package phyt.android.com.phyt.module.login.presenter;

import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JsonObject;

import rx.Observer;

class PhoneLoginSubscriber implements Observer<JsonObject> {

    final PhoneRegisterPresenterImpl presenter;

    PhoneLoginSubscriber(PhoneRegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        // Step 1's loading flag is cleared only here and in onError; onNext does not touch it.
        presenter.view.setStepLoading(1, false);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setStepLoading(1, false);
        presenter.view.showStatus(1, 1, e.getMessage());
    }

    @Override
    public void onNext(JsonObject json) {
        if (json == null) {

            presenter.view.showStatus(1, 1, "验证失败，重新登录");
            return;
        }

        if (json.getState() == 0) {
            App.getInstance().setLoggedIn(true);
            App.getInstance().setUid(json.getUid());
            App.getInstance().setUsername(json.getUname());
            App.getInstance().uploadLogin(App.getInstance().getChannel(), json.getUname());
            presenter.view.onLoginSuccess();

        } else {
            presenter.view.showStatus(1, 1, "验证失败，重新登录");
        }

    }
}
