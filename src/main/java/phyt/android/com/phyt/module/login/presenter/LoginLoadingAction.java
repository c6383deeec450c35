/*
 * Runs through doOnSubscribe on the main thread when the login request is subscribed, and turns
 * the login view's loading indicator on.
 */
package phyt.android.com.phyt.module.login.presenter;

import rx.functions.Action0;

class LoginLoadingAction implements Action0 {
    final LoginPresenterImpl presenter;
    LoginLoadingAction(LoginPresenterImpl presenter){
        this.presenter=presenter;
    }
    @Override
    public void call() {
        presenter.view.setLoading(true);
    }
}
