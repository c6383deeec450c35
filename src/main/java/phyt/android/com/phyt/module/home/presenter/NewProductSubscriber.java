package phyt.android.com.phyt.module.home.presenter;

import phyt.android.com.phyt.entity.NewFishProduct;

import rx.Observer;

/**
 * Hands the new-user product to the view.
 */
class NewProductSubscriber implements Observer<NewFishProduct> {
    final HomePresenter presenter;

    NewProductSubscriber(HomePresenter presenter) {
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
    public void onNext(NewFishProduct newFishProduct) {
        // A null response is passed on as a null data item, which showProduct handles.
        presenter.view.showProduct(newFishProduct != null ? newFishProduct.getData() : null);
    }
}
