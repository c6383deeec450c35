/*
 * Declares no members; the register flow uses RegisterPresenter and RegisterView.
 */
package phyt.android.com.phyt.module.login.contract;

public interface RegisterContract {}
