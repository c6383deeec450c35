/*
 * Handles the session check for the login screen. On state 0 it stores the logged-in flag, uid and
 * username in App and navigates home. A null body or any other state shows the same fixed error.
 */
package phyt.android.com.phyt.module.login.presenter;

import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JsonObject;

import rx.Observer;

class LoginVerifySubscriber implements Observer<JsonObject> {
    final LoginPresenterImpl presenter;
    LoginVerifySubscriber(LoginPresenterImpl presenter){
        this.presenter=presenter;
    }
    /**
     * onCompleted and onError both clear the loading flag, so it ends off whether or not the check
     * succeeded.
     */
    @Override
    public void onCompleted() {
        presenter.view.setLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setLoading(false);
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(JsonObject json) {

        if (json == null) {
            presenter.view.showError("验证失败，重新登录");
            return;
        }
        if (json.getState() == 0) {
            App.getInstance().setLoggedIn(true);
            App.getInstance().setUid(json.getUid());
            App.getInstance().setUsername(json.getUname());
            presenter.view.navigateToHome();
        } else {
            presenter.view.showError("验证失败，重新登录");
        }

    }
}
