package phyt.android.com.phyt.module.login.contract;

import phyt.android.com.phyt.base.BasePresenter;

/**
 * Two-step phone registration: send the SMS code first, then register with that code.
 */
public interface PhoneRegisterPresenter extends BasePresenter {

    void sendSmsCode(String phone,String android_id,String device);
    void register(String phone,String password,String checkCode,String android_id);
}
