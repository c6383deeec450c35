/*
 * Marks step 1 as loading on the main thread when checkPhoneAvailable's request is subscribed.
 */
package phyt.android.com.phyt.module.login.presenter;

import rx.functions.Action0;

class RegisterPhoneCheckLoadingAction implements Action0 {

    final RegisterPresenterImpl presenter;

    RegisterPhoneCheckLoadingAction(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.setStepLoading(1, true);
    }
}
