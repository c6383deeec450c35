/*
 * Marks step 1 (the account submit) as loading on the main thread when register's request is
 * subscribed.
 */
package phyt.android.com.phyt.module.login.presenter;

import rx.functions.Action0;

class PhoneRegisterSubmitLoadingAction implements Action0 {

    final PhoneRegisterPresenterImpl presenter;

    PhoneRegisterSubmitLoadingAction(PhoneRegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.setStepLoading(1, true);
    }
}
