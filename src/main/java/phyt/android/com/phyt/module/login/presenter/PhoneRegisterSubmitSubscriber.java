/*
 * Handles the account-creation reply for phone registration. When the body's msg is "success", the
 * Set-Cookie headers are joined and handed to App, and autoLogin continues with step 1 loading
 * still on. Any other reply clears that flag and maps the state to a step 1 status type: 1006
 * gives 4, 1004 gives 2, 1007 gives 3, 2011 gives 5, and anything else gives 6.
 */
package phyt.android.com.phyt.module.login.presenter;

import okhttp3.Headers;

import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JsonObject;

import retrofit2.Response;

import rx.Observer;

class PhoneRegisterSubmitSubscriber implements Observer<Response<JsonObject>> {

    final PhoneRegisterPresenterImpl presenter;

    PhoneRegisterSubmitSubscriber(PhoneRegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Nothing happens here: on success the flag stays on until autoLogin's subscriber clears it,
     * and failures clear it in onNext or onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setStepLoading(1, false);
        presenter.view.showStatus(1, 0, e.getMessage());
    }

    @Override
    public void onNext(Response<JsonObject> response) {
        // A missing response or body clears loading and shows a type 1 status on step 1.
        if (response == null || response.body() == null) {
            presenter.view.setStepLoading(1, false);
            presenter.view.showStatus(1, 1, "验证失败，重新登录");
            return;
        }

        JsonObject json = response.body();
        // The comparison is exact. Any other msg, or none, goes to the state switch below.
        if ("success".equals(json.getMsg())) {

            //验证成功拿到 cookie 设置 cookie并且调用自动登录
            StringBuffer cookies = new StringBuffer();
            Headers headers = response.headers();
            int cookieCount = headers.size();
            // Same collection as at login: each Set-Cookie value gets a trailing ';', so a=1 and
            // b=2 give "a=1;b=2;".
            for (int i = 0; i < cookieCount; i++) {
                String headerName = headers.name(i);
                if ("Set-Cookie".equalsIgnoreCase(headerName)) {
                    cookies.append(headers.value(i) + ";");
                }
            }
            App.getInstance().syncCookies(cookies.toString());
            presenter.autoLogin();
        } else {
            // Cleared once here for every failure case in the switch.
            presenter.view.setStepLoading(1, false);
            switch (json.getState()) {
                case 1006:
                    //用户包含被过滤符
                    presenter.view.showStatus(1, 4, "用户名包含被过滤字符");
                    break;
                case 1004:
                    //用户名已存在
                    presenter.view.showStatus(1, 2, "用户名已存在");
                    break;
                case 1007:
                    //手机已经存在
                    presenter.view.showStatus(1, 3, "手机号码已存在");
                    break;
                case 2011:
                    //验证码认证失败
                    presenter.view.showStatus(1, 5, "手机验证码认证失败");
                    break;
                default:
                    presenter.view.showStatus(1, 6, "系统繁忙");
                    break;
            }
        }
    }


}
