/*
 * Forwards one page of tender records from InvestmentPresenter.loadRecordsOfKind to the caller's
 * ResultCallback, giving onSuccess the container and onError only the exception message.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.RecordContanier;
import phyt.android.com.phyt.listener.ResultCallback;
import rx.Observer;

class TypedRecordCallback implements Observer<RecordContanier> {

    final InvestmentPresenter presenter;
    final ResultCallback callback;

    TypedRecordCallback(InvestmentPresenter presenter,ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Completion is ignored, because the page arrives through onNext.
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
