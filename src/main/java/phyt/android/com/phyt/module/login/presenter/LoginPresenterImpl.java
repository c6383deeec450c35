/*
 * Drives the login screen. Each request builds a Retrofit service, runs the call on the io
 * scheduler, delivers on the Android main thread and hands the result to a subscriber class that
 * updates the view. Every Subscription joins one lazily created CompositeSubscription, which
 * stop() cancels and drops; a later call creates a new one. The constructor registers this
 * presenter on the view.
 */
package phyt.android.com.phyt.module.login.presenter;

import static com.google.common.base.Preconditions.checkNotNull;

import phyt.android.com.phyt.api.AccountService;
import phyt.android.com.phyt.api.SessionService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.module.login.contract.LoginPresenter;
import phyt.android.com.phyt.module.login.contract.LoginView;
import phyt.android.com.phyt.net.RetrofitClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenterImpl implements LoginPresenter {
    /**
     * Package-visible so the subscriber and action classes can update it; never null after
     * construction.
     */
    final LoginView view;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public LoginPresenterImpl(LoginView view) {
        this.view = checkNotNull(view,"StatisticsView cannot be null!");
        this.view.setPresenter(this);
    }

    /**
     * Null subscriptions are ignored; the holder is recreated if stop() cleared it.
     */
    private void addSubscription(Subscription s) {
        if (s == null) {
            return;
        }
        subscriptions = getSubscriptions();
        subscriptions.add(s);
    }

    private rx.subscriptions.CompositeSubscription getSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        return subscriptions;
    }
    /**
     * Not required first: addSubscription also creates the holder.
     */
    @Override
    public void start() {
        subscriptions = getSubscriptions();
    }

    @Override
    public void requestLoginFailCount(String username) {
        Subscription subscription = RetrofitClient.createService(AccountService.class)
                .getLoginFailCount(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginFailCountSubscriber(this));

        addSubscription(subscription);
    }

    /**
     * The first subscribeOn moves the network call to io. The later subscribeOn(mainThread) makes
     * LoginLoadingAction run on the main thread at subscribe time, turning loading on before the
     * request starts.
     */
    @Override
    public void login(String username, String password, String captchaCode, String captchaSeed) {

        // Argument order is captchaSeed, username, password, captchaCode, which is not the order of this
        // method's parameters.
        Subscription subscription = RetrofitClient.createService(AccountService.class)
                .login(captchaSeed, username, password, captchaCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new LoginLoadingAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResponseSubscriber(this));
        addSubscription(subscription);
    }

    @Override
    public void stop() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // An unsubscribed holder cancels whatever is added to it: the next start() makes a new one.
            subscriptions = null;
        }
    }

    /**
     * Sends App's cached cookie; LoginVerifySubscriber handles the reply.
     */
    @Override
    public void verifySession() {
        Subscription subscription = RetrofitClient.createService(SessionService.class)
                .checkSession(App.getInstance().getCacheCookie())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginVerifySubscriber(this));

        addSubscription(subscription);
    }




}
