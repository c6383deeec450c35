/*
 * Runs the account flow behind the register screens. requestSmsCode sends the SMS request; on
 * state 0 RegisterSmsSubscriber calls register with the joined Set-Cookie values, which sends a
 * second request, and RegisterSubmitSubscriber reports its result. checkPhoneAvailable and
 * verifyCode are separate step 1 calls. Requests run on io, deliver on the main thread and share
 * one lazily made CompositeSubscription that stop() cancels.
 */
package phyt.android.com.phyt.module.login.presenter;

import static com.google.common.base.Preconditions.checkNotNull;

import phyt.android.com.phyt.api.AccountService;
import phyt.android.com.phyt.module.login.contract.RegisterPresenter;
import phyt.android.com.phyt.module.login.contract.RegisterView;
import phyt.android.com.phyt.net.RetrofitClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl implements RegisterPresenter {

    /**
     * Not final because attachView can replace it. Subscribers read presenter.view at each
     * callback, so they report to whichever view is attached then.
     */
    RegisterView view;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public RegisterPresenterImpl(RegisterView view) {
        this.view = checkNotNull(view, "StatisticsView cannot be null!");

        this.view.setPresenter(this);
    }

    /**
     * Called by RegisterSmsSubscriber on state 0. Passes the cookie string first, with "2" and an
     * empty string as fixed arguments. No loading action is attached: step 0 loading set by
     * requestSmsCode stays on until RegisterSubmitSubscriber finishes.
     */
    final void register(String cookies, String phone, String captchaCode, String captchaSeed) {

        Subscription subscription = RetrofitClient.createService(AccountService.class)
                .sendPasswordSmsCode(cookies, phone, "2", captchaCode, captchaSeed, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSubmitSubscriber(this));

        addSubscription(subscription);

    }

    /**
     * Null subscriptions are ignored; a holder cleared by stop() is recreated.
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
     * Requests made before start() still work, since addSubscription creates the holder.
     */
    @Override
    public void start() {
        subscriptions = getSubscriptions();
    }

    /**
     * RegisterPhoneCheckLoadingAction sets step 1 loading at subscribe time.
     * RegisterPhoneCheckSubscriber clears it only on a non-zero state or an error.
     */
    @Override
    public void checkPhoneAvailable(String phone) {
        Subscription subscription = RetrofitClient.createService(AccountService.class)
                .checkPhone(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new RegisterPhoneCheckLoadingAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterPhoneCheckSubscriber(this));

        addSubscription(subscription);

    }

    /**
     * Checks an SMS code for a phone. Step 1 loading goes on at subscribe time, and
     * RegisterCodeSubscriber clears it except on success.
     */
    public void verifyCode(String phone, String code) {
        Subscription subscription = RetrofitClient.createService(AccountService.class)
                .verifySmsCode(phone, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new RegisterCodeLoadingAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterCodeSubscriber(this));

        addSubscription(subscription);


    }

    /**
     * Step 0 request with "1" as a fixed argument. The subscriber keeps phone, captchaCode and captchaSeed
     * for the follow-up register call.
     */
    public void requestSmsCode(String phone, String captchaCode, String captchaSeed) {
        Subscription subscription = RetrofitClient.createService(AccountService.class)
                .requestSmsCode(phone, "1", captchaCode, captchaSeed)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new RegisterSmsLoadingAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSmsSubscriber(this, phone, captchaCode, captchaSeed));

        addSubscription(subscription);
    }

    /**
     * Swaps in a new view and registers this presenter on it, so callbacks that arrive afterwards
     * go to the new view.
     */
    public void attachView(RegisterView view) {
        this.view = checkNotNull(view, "StatisticsView cannot be null!");
        this.view.setPresenter(this);
    }

    @Override
    public void stop() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Step two shares this presenter after step one's view is gone: its requests go to a new holder.
            subscriptions = null;
        }
    }

}
