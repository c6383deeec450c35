/*
 * Marks step 0 (the SMS request) as loading on the main thread when sendSmsCode's request is
 * subscribed.
 */
package phyt.android.com.phyt.module.login.presenter;

import rx.functions.Action0;

class PhoneRegisterSmsLoadingAction implements Action0 {

    final PhoneRegisterPresenterImpl presenter;

    PhoneRegisterSmsLoadingAction(PhoneRegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.setStepLoading(0, true);
    }
}
