/*
 * Uses the virtual-account response to choose the home content for a logged-in user. It either
 * starts the presenter's new-product load or falls back to the general home data, and it reports
 * request failures to the view.
 */
package phyt.android.com.phyt.module.home.presenter;

import phyt.android.com.phyt.entity.VirtualAccount;

import rx.Observer;

class VirtualAccountSubscriber implements Observer<VirtualAccount> {
    final HomePresenter presenter;

    VirtualAccountSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(VirtualAccount virtualAccount) {
        // All four checks must pass, evaluated left to right so each null guard protects the next:
        // response present, data present, state 0 and data status 0. Any other outcome, including
        // a null response, loads the general data.
        if (virtualAccount != null && virtualAccount.getData() != null && virtualAccount.getState() == 0 && virtualAccount.getData().getStatus() == 0) {
            // virtual account exists. load new product
            presenter.loadNewProduct();
        } else {
            presenter.loadHomeData();
        }
    }
}
