/*
 * Runs system-message deletes and reads on the io scheduler and delivers the results on the main
 * thread. Both public methods create the DAO from the given Context on first use and keep it in
 * sysMsgManager, where the OnSubscribe sources read it. Delete results go to the SysMsgView, and
 * loaded messages go to the caller's callback.
 */
package phyt.android.com.phyt.module.more.presenter;

import android.content.Context;

import java.util.List;

import phyt.android.com.phyt.database.dao.SysMsgDao;
import phyt.android.com.phyt.entity.SysMsgContianer;
import phyt.android.com.phyt.listener.ResultCallback;
import phyt.android.com.phyt.module.more.contract.SysMsgPresenterContract;
import phyt.android.com.phyt.module.more.contract.SysMsgView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.google.common.base.Preconditions.checkNotNull;

public class SysMsgPresenter implements SysMsgPresenterContract {

    SysMsgView view;
    SysMsgDao sysMsgManager;

    public SysMsgPresenter(SysMsgView view) {
        this.view = checkNotNull(view, "GestureViewInterf cannot be null!");
        this.view.setPresenter(this);
    }

    /**
     * Both lifecycle methods are empty. Requests here are not kept in any subscription set, so
     * stop does not cancel them.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    public void deleteMessages(Context context, List<Integer> ids) {
        // Later calls reuse the first DAO and ignore the Context they are given.
        if (sysMsgManager == null) {
            sysMsgManager = SysMsgDao.getInstance(context);
        }
        // Loading turns on here, before subscribing. MarkReadCallback turns it off.
        view.showLoading(true);
        Observable.create(new DeleteMessagesOnSubscribe(this, ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MarkReadCallback(this));
    }

    public void loadSysMessages(Context context, ResultCallback<SysMsgContianer> callback) {
        if (sysMsgManager == null) {
            sysMsgManager = SysMsgDao.getInstance(context);
        }
        // Unlike deleteMessages, this shows no loading indicator, and the container goes straight
        // to the caller's callback.
        Observable.create(new SysMsgOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SysMsgCallback(this, callback));
    }
}
