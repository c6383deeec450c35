/*
 * Phone registration steps: request an SMS code guarded by a captcha, then register with that
 * code, a password and a recommender.
 */
package phyt.android.com.phyt.module.login.contract;

import phyt.android.com.phyt.base.BasePresenter;

public interface PhoneRegisterPresenter extends BasePresenter {

    void sendSmsCode(String phone,String captchaCode,String captchaSeed);
    void register(String phone,String password,String smsCode,String recommender);
}
