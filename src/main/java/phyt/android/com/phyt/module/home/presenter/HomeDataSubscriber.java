/*
 * Forwards the result of the general home-data request to the presenter's view. Each emitted
 * HomeData goes to showHomeData, a failure's message goes to showError, and completion does
 * nothing.
 */
package phyt.android.com.phyt.module.home.presenter;

import phyt.android.com.phyt.entity.HomeData;

import rx.Observer;

class HomeDataSubscriber implements Observer<HomeData> {

    final HomePresenter presenter;

    HomeDataSubscriber(HomePresenter presenter) {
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
    public void onNext(HomeData homeData) {
        presenter.view.showHomeData(homeData);
    }
}
