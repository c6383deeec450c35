/*
 * Callbacks for the phone registration screen, where step 0 is the SMS request and step 1 the
 * submit, each with its own loading flag and status.
 */
package phyt.android.com.phyt.module.login.contract;

import phyt.android.com.phyt.base.BaseView;

public interface PhoneRegisterView extends BaseView<PhoneRegisterPresenter>{

    void onLoginSuccess();
    void setStepLoading(int step, boolean loading);
    void showStatus(int step, int type, String msg);
    void onCodeSent();
}
