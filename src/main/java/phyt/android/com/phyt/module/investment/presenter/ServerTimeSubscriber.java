/*
 * Reads the Date header of the server-time response and passes that time to the presenter's view
 * in whole seconds. Errors and completion do nothing.
 */
package phyt.android.com.phyt.module.investment.presenter;

import java.util.Date;

import retrofit2.Response;

import rx.Observer;

class ServerTimeSubscriber implements Observer<Response<String>> {
    final InvestmentPresenterImpl presenter;

    ServerTimeSubscriber(InvestmentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Response<String> response) {
        String dateStr = response.headers().get("Date");
        Date date = new Date(dateStr);
        // Integer division truncates the milliseconds, so 1500000000999 becomes 1500000000.
        presenter.view.setServerTime(date.getTime() / 1000L);
    }
}
