package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.api.SessionService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.RecordContanier;
import phyt.android.com.phyt.listener.ResultCallback;
import phyt.android.com.phyt.module.more.contract.PersonPresenterContract;
import phyt.android.com.phyt.module.more.contract.PersonView;
import phyt.android.com.phyt.net.RetrofitClient;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Loads tender records page by page. Requests live only between start and stop.
 */
public class InvestmentPresenter implements PersonPresenterContract {
    private final PersonView view;
    private CompositeSubscription subscriptions;

    public InvestmentPresenter(PersonView view) {
        this.view = checkNotNull(view, "InvestmentViewInterf cannot be null!");
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // start must run before any load call. Until then subscriptions is null, and add would
        // throw.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void stop() {
        // Unsubscribing cancels requests still in flight, so no callback reaches a stopped view.
        // After this, loads throw until the next start.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /**
     * Identical to loadRecordsOfKind except for the fifth argument (0 here, 1 there) and the
     * callback class.
     */
    public void loadRecords(int pageSize, int pageIndex, ResultCallback<RecordContanier> callback) {
        // The timestamp is taken fresh on each call as a decimal string of epoch millis. Each page
        // request therefore carries a different value.
        Subscription s = RetrofitClient.createService(SessionService.class)
                .getTenderList(App.getInstance().getCacheCookie(),
                        "0", System.currentTimeMillis() + "",
                        0, 0, pageSize,
                        pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainRecordCallback(this,callback));
        // Tracked so stop can cancel it.
        subscriptions.add(s);
    }

    public void loadRecordsOfKind(int pageSize, int pageIndex, ResultCallback<RecordContanier> callback) {
        // The fifth argument is 1 here, against 0 in loadRecords. Other arguments match.
        Subscription s = RetrofitClient.createService(SessionService.class)
                .getTenderList(App.getInstance().getCacheCookie(),
                        "0", System.currentTimeMillis() + "",
                        0, 1, pageSize,
                        pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TypedRecordCallback(this,callback));
        subscriptions.add(s);
    }
}
