/*
 * Marks step 1 as loading on the main thread when verifyCode's request is subscribed.
 */
package phyt.android.com.phyt.module.login.presenter;

import rx.functions.Action0;

class RegisterCodeLoadingAction implements Action0 {

    final RegisterPresenterImpl presenter;

    RegisterCodeLoadingAction(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.setStepLoading(1, true);
    }

}
