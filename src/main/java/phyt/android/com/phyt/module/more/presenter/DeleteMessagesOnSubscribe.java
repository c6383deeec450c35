/*
 * Turns a synchronous deleteByIds call into a cold Observable: nothing is deleted until
 * subscription, and each subscription deletes again on whichever thread subscribes.
 */
package phyt.android.com.phyt.module.more.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Calls deleteByIds on the given ids, then emits one true and completes. It emits true whatever
 * deleteByIds returns.
 */
class DeleteMessagesOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final SysMsgPresenter presenter;
    /**
     * Held by reference, so changes made to the list before subscription reach deleteByIds.
     */
    final List ids;

    DeleteMessagesOnSubscribe(SysMsgPresenter presenter, List ids) {
        this.presenter = presenter;
        this.ids = ids;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        // Relies on the presenter having set sysMsgManager before subscribing.
        presenter.sysMsgManager.deleteByIds(ids);
        // A throw from deleteByIds skips both lines, so no true is emitted.
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

}
