/*
 * Marks step 0 as loading on the main thread when requestSmsCode's request is subscribed.
 */
package phyt.android.com.phyt.module.login.presenter;

import rx.functions.Action0;

class RegisterSmsLoadingAction implements Action0 {

    final RegisterPresenterImpl presenter;

    RegisterSmsLoadingAction(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.setStepLoading(0, true);
    }
}
