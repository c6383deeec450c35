/*
 * Callbacks the register subscribers make, keyed by step index, plus signals that a code was sent
 * or verified.
 */
package phyt.android.com.phyt.module.login.contract;

import phyt.android.com.phyt.base.BaseView;

public interface RegisterView extends BaseView<RegisterPresenter> {
    void onCodeVerified();
    void showStatus(int step, int type, String msg);
    void setStepLoading(int step, boolean loading);
    void onCodeSent();

}
