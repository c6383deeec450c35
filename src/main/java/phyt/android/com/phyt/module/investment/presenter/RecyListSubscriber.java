/*
 * Adapts the observable from loadRecyProjects to a ResultCallback. Each HomeData it emits goes to
 * onSuccess, and an error goes to onError as its message. Completion is ignored.
 */
package phyt.android.com.phyt.module.investment.presenter;

import phyt.android.com.phyt.entity.HomeData;
import phyt.android.com.phyt.listener.ResultCallback;

import rx.Observer;

class RecyListSubscriber implements Observer<HomeData> {

    final InvestmentPresenterImpl presenter;
    final ResultCallback callback;


    RecyListSubscriber(InvestmentPresenterImpl presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // getMessage can be null, so the callback may receive null for exceptions that have no
        // message.
        callback.onError(e.getMessage());
    }

    @Override
    public void onNext(HomeData ret) {
        callback.onSuccess(ret);
    }
}
