/*
 * Calls the login view can make on its presenter: fetch the failed-login count, submit credentials
 * with a captcha, and check a cached session.
 */
package phyt.android.com.phyt.module.login.contract;

import phyt.android.com.phyt.base.BasePresenter;

public interface LoginPresenter  extends BasePresenter{
    void requestLoginFailCount(String username);
    void login(String username ,String password, String captchaCode, String captchaSeed);
    void verifySession();
}
