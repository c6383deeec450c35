/*
 * Register-flow calls; the only one declared here checks a phone number.
 */
package phyt.android.com.phyt.module.login.contract;

import phyt.android.com.phyt.base.BasePresenter;

public interface RegisterPresenter extends BasePresenter {
    void checkPhoneAvailable(String phone);
}
