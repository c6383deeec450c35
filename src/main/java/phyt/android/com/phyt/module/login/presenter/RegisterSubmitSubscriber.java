/*
 * Handles the reply to register's second request. State 0 tells the view the code was sent; states
 * 2010, 1007 and 2019 get step 0 status types 2, 3 and 4, and any other state gets type 5.
 */
package phyt.android.com.phyt.module.login.presenter;

import phyt.android.com.phyt.entity.JsonObject;

import rx.Observer;

class RegisterSubmitSubscriber implements Observer<JsonObject> {

    final RegisterPresenterImpl presenter;


    RegisterSubmitSubscriber(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        // Clears the step 0 loading that requestSmsCode set and RegisterSmsSubscriber left on for
        // state 0; onError clears it too.
        presenter.view.setStepLoading(0, false);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setStepLoading(0, false);
        presenter.view.showStatus(0, 0, e.getMessage());
    }

    @Override
    public void onNext(JsonObject json) {
        if (json == null) {
            presenter.view.showStatus(0, 1, "验证失败，重新登录");
            return;
        }
        // The status types match those RegisterSmsSubscriber and PhoneRegisterSmsSubscriber use
        // for the same states.
        switch (json.getState()) {
            case 2010:
                //验证码错误
                presenter.view.showStatus(0, 2, "图形验证码不正确");
                break;
            case 1007:
                //手机已经存在
                presenter.view.showStatus(0, 3, "手机号码已存在");
                break;
            case 2019:
                //发送验证码失败
                presenter.view.showStatus(0, 4, "等待120秒后在重试");
                break;
            case 0:
                presenter.view.onCodeSent();
                break;
            default:
                presenter.view.showStatus(0, 5, "系统繁忙");
                break;

        }
    }
}
