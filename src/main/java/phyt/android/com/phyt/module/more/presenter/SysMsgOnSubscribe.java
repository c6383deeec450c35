/*
 * Serves as the source for loadSysMessages. On subscribe it reads every stored system message
 * through the presenter's DAO, emits them in one container, then completes.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.SysMsgContianer;
import rx.Observable;
import rx.Subscriber;

class SysMsgOnSubscribe implements Observable.OnSubscribe<SysMsgContianer> {
    final SysMsgPresenter presenter;

    SysMsgOnSubscribe(SysMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super SysMsgContianer> subscriber) {
        // sysMsgManager must be set before subscribing, and loadSysMessages sets it first.
        subscriber.onNext(new SysMsgContianer(presenter.sysMsgManager.queryAll()));
        subscriber.onCompleted();
    }
}
