/*
 * Runs the two-step phone registration. sendSmsCode (step 0) requests an SMS code, and register
 * (step 1) creates the account; on success PhoneRegisterSubmitSubscriber hands over the cookies
 * and calls autoLogin to check the session. Each request runs on io, is observed on the main
 * thread and is held in one lazily made CompositeSubscription that stop() cancels. sendSmsCode and
 * register flag their step as loading at subscribe time on the main thread.
 */
package phyt.android.com.phyt.module.login.presenter;

import static com.google.common.base.Preconditions.checkNotNull;

import phyt.android.com.phyt.api.AccountService;
import phyt.android.com.phyt.api.SessionService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.module.login.contract.PhoneRegisterPresenter;
import phyt.android.com.phyt.module.login.contract.PhoneRegisterView;
import phyt.android.com.phyt.net.RetrofitClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneRegisterPresenterImpl implements PhoneRegisterPresenter {

    /**
     * Package-visible so the step subscribers and loading actions can update it.
     */
    final PhoneRegisterView view;

    private rx.subscriptions.CompositeSubscription subscriptions;

    public PhoneRegisterPresenterImpl(PhoneRegisterView view) {
        this.view = checkNotNull(view, "StatisticsView cannot be null!");
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        subscriptions = getSubscriptions();
    }

    @Override
    public void sendSmsCode(String phone, String captchaCode, String captchaSeed) {
        // Passes "0" as a fixed second argument. The doOnSubscribe between the two subscribeOn
        // calls runs on the main thread and sets step 0 loading.
        Subscription subscription = RetrofitClient.createService(AccountService.class)
                .sendSmsCode(phone, "0", captchaCode, captchaSeed)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new PhoneRegisterSmsLoadingAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneRegisterSmsSubscriber(this));
        addSubscription(subscription);
    }

    @Override
    public void register(String phone, String password, String smsCode, String recommender) {

        // The nick name is the phone with a "p" in front; for example, 12345 gives p12345.
        String nickName = "p" + phone;
        // Step 1 loading goes on at subscribe time. PhoneRegisterSubmitSubscriber clears it on
        // failure; on success it stays on until PhoneLoginSubscriber ends.
        Subscription subscription = RetrofitClient.createService(AccountService.class)
                .registerByPhone(nickName, password, phone, smsCode, recommender)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new PhoneRegisterSubmitLoadingAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneRegisterSubmitSubscriber(this));

        addSubscription(subscription);
    }

    /**
     * Null subscriptions are ignored; a holder cleared by stop() is recreated here.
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
     * Not on the interface. PhoneRegisterSubmitSubscriber calls it right after passing the new
     * cookies to App.syncCookies, and the check sends App's cached cookie.
     */
    public void autoLogin() {
        Subscription subscription = RetrofitClient.createService(SessionService.class)
                .checkSession(App.getInstance().getCacheCookie())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneLoginSubscriber(this));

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
}
