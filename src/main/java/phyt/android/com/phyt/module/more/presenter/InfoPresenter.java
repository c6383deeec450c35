/*
 * Loads the info screen's data as five independent requests, each sending the cached cookie, and
 * delivers each result to its own observer on the main thread. start creates the subscription set
 * and stop cancels and drops it. loadAll adds every request to that set, so calling it before
 * start or after stop fails at the first add. The view is fixed at construction and gets this
 * presenter registered with it.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.api.SessionService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.AssertOverview;
import phyt.android.com.phyt.entity.BaseInfo;
import phyt.android.com.phyt.entity.IncomeStatics;
import phyt.android.com.phyt.entity.XcbInfo;
import phyt.android.com.phyt.module.more.contract.InfoPresenterContract;
import phyt.android.com.phyt.module.more.contract.InfoView;
import phyt.android.com.phyt.net.RetrofitClient;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

public class InfoPresenter implements InfoPresenterContract {

    /**
     * Created in start and nulled in stop. loadAll adds to it, so loadAll must run between
     * those two calls.
     */
    private CompositeSubscription subscriptions;
    InfoView view;


    public InfoPresenter(InfoView view) {
        // A null view throws at once with this message, so the subscribers can use view without
        // checks.
        this.view = checkNotNull(view, "GestureViewInterf cannot be null!");
        // The presenter is registered with the view before any request can run.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // Each call replaces the set and does not cancel an older one, so pair every start with a
        // stop.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void stop() {
        if (subscriptions != null) {
            // Cancels every pending request at once. Setting the field to null makes a second
            // stop do nothing.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public void loadAll() {

        // Each request builds its service through RetrofitClient and reads the cookie cached in
        // App when loadAll runs.
        Observable<BaseInfo> baseInfoObservable = RetrofitClient
                .createService(SessionService.class)
                .baseInfo(App.getInstance().getCacheCookie());
        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe spinner action run on the main thread,
        // and observeOn delivers results to the subscriber there.
        Subscription baseInfoSubscription = baseInfoObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowLoadingOnOverview(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseInfoSubscriber(this));
        // Adding the subscription lets stop cancel this request.
        subscriptions.add(baseInfoSubscription);

        // All five requests start together and may finish in any order. Each observer hides the
        // spinner on its own, so it can disappear while other requests are still pending.
        Observable<AssertOverview> assertOverviewObservable = RetrofitClient
                .createService(SessionService.class)
                .asset(App.getInstance().getCacheCookie());
        Subscription assertOverviewSubscription = assertOverviewObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowLoadingOnIncome(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AssertOverviewSubscriber(this));
        subscriptions.add(assertOverviewSubscription);

        Observable<IncomeStatics> incomeStaticsObservable = RetrofitClient
                .createService(SessionService.class)
                .tradeInfo(App.getInstance().getCacheCookie());
        Subscription incomeStaticsSubscription = incomeStaticsObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowLoadingOnStatics(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IncomeStaticsSubscriber(this));
        subscriptions.add(incomeStaticsSubscription);

        Observable<XcbInfo> xcbInfoObservable = RetrofitClient
                .createService(SessionService.class)
                .xcbInfo(App.getInstance().getCacheCookie());
        Subscription xcbInfoSubscription = xcbInfoObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowLoadingAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XcbInfoCallback(this));
        subscriptions.add(xcbInfoSubscription);

        // This second base-info request calls baseInfoUpdate and reports through BaseInfoCallback,
        // separate from the BaseInfoSubscriber of the first request.
        Observable<BaseInfo> baseInfoCallbackObservable = RetrofitClient
                .createService(SessionService.class)
                .baseInfoUpdate(App.getInstance().getCacheCookie());
        Subscription baseInfoCallbackSubscription = baseInfoCallbackObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowLoadingOnBaseInfo(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseInfoCallback(this));
        subscriptions.add(baseInfoCallbackSubscription);

    }
}
