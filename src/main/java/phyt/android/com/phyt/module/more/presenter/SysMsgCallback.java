package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.SysMsgContianer;
import phyt.android.com.phyt.listener.ResultCallback;
import rx.Observer;

/**
 * Passes a loaded container straight to the caller's callback. Completion is ignored; a failed
 * query reaches the callback's onError.
 */
class SysMsgCallback implements Observer<SysMsgContianer> {
    final SysMsgPresenter presenter;
    final ResultCallback callback;

    SysMsgCallback(SysMsgPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e.getMessage());
    }

    @Override
    public void onNext(SysMsgContianer contianer) {
        callback.onSuccess(contianer);
    }
}
