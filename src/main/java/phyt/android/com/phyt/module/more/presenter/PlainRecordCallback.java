/*
 * Forwards one page of tender records from InvestmentPresenter.loadRecords to the caller's
 * ResultCallback. onNext hands the container to onSuccess, and onError passes only the exception
 * message.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.RecordContanier;
import phyt.android.com.phyt.listener.ResultCallback;
import rx.Observer;

class PlainRecordCallback implements Observer<RecordContanier> {

    final InvestmentPresenter presenter;
    final ResultCallback callback;

    PlainRecordCallback(InvestmentPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Completion needs no action, because the page arrives through onNext.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e.getMessage());
    }

    @Override
    public void onNext(RecordContanier recordContanier) {
        callback.onSuccess(recordContanier);
    }
}
