/*
 * Declares no members; the login contract is LoginPresenter and LoginView.
 */
package phyt.android.com.phyt.module.login.contract;

public interface LoginContract {
}
