package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.SysMsgContianer;
import phyt.android.com.phyt.listener.ResultCallback;
import rx.Observer;

/**
 * Passes a loaded container straight to the caller's callback. Completion and errors are ignored,
 * so a failed query reaches neither the view nor the callback.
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

    }

    @Override
    public void onNext(SysMsgContianer contianer) {
        callback.onSuccess(contianer);
    }
}
