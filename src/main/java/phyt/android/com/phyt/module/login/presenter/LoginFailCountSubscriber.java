/*
 * Receives the result of the failed-login count lookup and shows the count on the login view. A
 * null body shows zero.
 */
package phyt.android.com.phyt.module.login.presenter;

import phyt.android.com.phyt.entity.JsonObject;

import rx.Observer;

class LoginFailCountSubscriber implements Observer<JsonObject> {
    final LoginPresenterImpl presenter;
    LoginFailCountSubscriber(LoginPresenterImpl presenter){
        this.presenter=presenter;

    }
    @Override
    public void onCompleted() {

    }

    /**
     * Errors are dropped, so the view keeps whatever count it showed before.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(JsonObject json) {

        if (json == null) {
            presenter.view.showLoginFailCount(0);
        } else {
            presenter.view.showLoginFailCount(json.getLoginFailCount());
        }
    }
}
