package phyt.android.com.phyt.module.investment.presenter;

import phyt.android.com.phyt.entity.HomeData;
import phyt.android.com.phyt.api.AccountService;
import phyt.android.com.phyt.api.InvestmentApi;
import phyt.android.com.phyt.listener.ResultCallback;
import phyt.android.com.phyt.module.investment.contract.InvestmentPresenter;
import phyt.android.com.phyt.module.investment.contract.InvestmentView;
import phyt.android.com.phyt.net.RetrofitClient;
import phyt.android.com.phyt.ui.CommonUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Issues the three project-list requests and the server-time request. Each subscription is tracked
 * so that stop() can cancel them all together.
 */
public class InvestmentPresenterImpl implements InvestmentPresenter {
    private CompositeSubscription subscriptions;
    // GenInvesmentFragment and its three tabs share this presenter, and each of their views calls
    // start() and stop(); the set lives while any of them is started.
    private int started;

    final InvestmentView view;

    public InvestmentPresenterImpl(InvestmentView view) {
        // The view is given this presenter right away, so its setPresenter must work before
        // construction finishes.
        this.view = checkNotNull(view, "InvestmentView cannot be null!");
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Every load method adds to this set, so start() must run first.
        if (started++ == 0) subscriptions = new CompositeSubscription();
    }

    /**
     * The page is passed through unchanged; the list fragments send pageIndex + 1.
     */
    public void loadRecyProjects(int size, int page, ResultCallback<HomeData> callback) {
        Subscription sub = RetrofitClient.createService(InvestmentApi.class)
                .loadRecyProjects(size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecyListSubscriber(this, callback));
        subscriptions.add(sub);
    }

    @Override
    public void stop() {
        // The last stop() cancels pending requests, so no callback reaches a destroyed view.
        if (--started == 0 && subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public void loadAgainstProjects(int size, int page, ResultCallback<HomeData> callback) {
        Subscription sub = RetrofitClient.createService(InvestmentApi.class)
                .loadAgainstProjects(size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AgainstListSubscriber(this, callback));
        subscriptions.add(sub);
    }

    public void loadServerTime() {
        Subscription sub = RetrofitClient.createService(AccountService.class)
                .serverTime(CommonUtils.currentDateTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerTimeSubscriber(this));
        subscriptions.add(sub);
    }

    public void loadEnterpriseProjects(int size, int page, ResultCallback<HomeData> callback) {
        Subscription sub = RetrofitClient.createService(InvestmentApi.class)
                .loadEnterpriseProjects(size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnterpriseListSubscriber(this, callback));
        subscriptions.add(sub);
    }
}
