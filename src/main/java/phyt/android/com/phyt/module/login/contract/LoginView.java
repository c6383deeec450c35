/*
 * Callbacks the login subscribers make on the main thread: loading state, failure count, error
 * text, login success and moving to home.
 */
package phyt.android.com.phyt.module.login.contract;

import phyt.android.com.phyt.base.BaseView;

public interface LoginView extends BaseView<LoginPresenter> {
    void onLoginSuccess();
    void setLoading(boolean active);
    void showLoginFailCount(int count);
    void showError(String error);
    void navigateToHome();

}
