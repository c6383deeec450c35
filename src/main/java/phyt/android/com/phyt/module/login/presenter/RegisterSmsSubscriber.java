/*
 * Handles the SMS request reply for the register flow. On state 0 it chains into the presenter's
 * register call with this response's cookies and the phone and captcha kept from requestSmsCode.
 * States 2010, 1007 and 2019 get step 0 status types 2, 3 and 4, and any other non-zero state gets
 * type 5; each of these clears step 0 loading.
 */
package phyt.android.com.phyt.module.login.presenter;

import android.text.TextUtils;

import phyt.android.com.phyt.entity.JsonObject;

import retrofit2.Response;

import rx.Observer;

class RegisterSmsSubscriber implements Observer<Response<JsonObject>> {
    /**
     * Kept from requestSmsCode's arguments so register can send them again.
     */
    final String phone, captchaCode, captchaSeed;
    final RegisterPresenterImpl presenter;

    RegisterSmsSubscriber(RegisterPresenterImpl presenter, String phone, String captchaCode, String captchaSeed) {
        this.presenter = presenter;
        this.phone = phone;
        this.captchaCode = captchaCode;
        this.captchaSeed = captchaSeed;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setStepLoading(0, false);
        presenter.view.showStatus(0, 0, e.getMessage());
    }

    @Override
    public void onNext(Response<JsonObject> response) {

        // A null response or body shows type 1 and leaves step 0 loading on.
        if (response == null) {
            presenter.view.showStatus(0, 1, "验证失败，重新登录");
            return;
        }
        // With Set-Cookie values a=1 and b=2 the joined string is "a=1;b=2", with no trailing ';',
        // unlike the login loop.
        JsonObject json = response.body();
        // Read before the body check. Every Set-Cookie value is passed on to register, joined by ';'.
        String s = TextUtils.join(";", response.headers().values("Set-Cookie"));

        if (json == null) {
            presenter.view.showStatus(0, 1, "验证失败，重新登录");
            return;
        }

        switch (json.getState()) {
            case 2010:
                //验证码错误
                presenter.view.showStatus(0, 2, "图形验证码不正确");
                presenter.view.setStepLoading(0, false);
                break;
            case 1007:
                //手机已经存在
                presenter.view.showStatus(0, 3, "手机号码已存在");
                presenter.view.setStepLoading(0, false);
                break;
            case 2019:
                //发送验证码失败
                presenter.view.showStatus(0, 4, "等待120秒后在重试");
                presenter.view.setStepLoading(0, false);
                break;
            case 0:
                // Step 0 loading stays on here; RegisterSubmitSubscriber clears it when the
                // follow-up request ends.
                presenter.register(s, phone, captchaCode, captchaSeed);
                break;
            default:
                presenter.view.showStatus(0, 5, "系统繁忙");
                presenter.view.setStepLoading(0, false);
                break;
        }
    }
}
