/*
 * Drives two gesture requests through RetrofitClient and RxJava and turns session cookies into App
 * and WebView cookies. The constructor binds the presenter to its GestureView. setGesture and
 * verifyGesture each build a SessionService call, run it on the io scheduler and deliver results
 * on the main thread to their own subscriber classes. Both keep the handle in one subscription
 * field for stop to cancel. saveCookies pulls three values out of a raw cookie string and writes
 * them to App's cookie cache, which setGesture later sends, and to the process-wide CookieManager.
 */
package phyt.android.com.phyt.module.more.presenter;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import phyt.android.com.phyt.api.SessionService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JsonObject;
import phyt.android.com.phyt.module.more.contract.GesturePresenterContract;
import phyt.android.com.phyt.module.more.contract.GestureView;
import phyt.android.com.phyt.net.RetrofitClient;
import retrofit2.Response;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Runs the login and cookie requests, and copies the server's session cookies into the WebView
 * cookie store.
 */
public class GesturePresenter implements GesturePresenterContract {

    /**
     * Package-visible and never reassigned after the constructor.
     */
    GestureView view;
    /** The request in flight, cancelled by stop. */
    private Subscription subscription;

    public GesturePresenter(GestureView view) {
        // Fails at once on a null view, then registers itself as that view's presenter.
        this.view = checkNotNull(view, "GestureViewInterf cannot be null!");
        this.view.setPresenter(this);
    }

    /**
     * Pulls three values out of a string of cookies, each ending in ';'. A value without a
     * trailing ';' is not matched, and a missing cookie leaves its value empty. For example,
     * 'JSESSIONID=abc;' yields jsessionid 'abc' and empty values for the other two.
     */
    final void saveCookies(String cookies) {
        // Empty defaults keep the combined string's layout fixed: an absent cookie still yields
        // its name followed by '=;'.
        String cookie_user_id = "";
        // The non-greedy group stops the value at the first ';' after the name.
        Pattern cookie_userid = Pattern.compile("cookie_user_id=(.+?);");
        // A null cookies string throws NullPointerException here, before any cookie store is
        // touched.
        Matcher cookieMatcher = cookie_userid.matcher(cookies);
        // find stops at the first occurrence; for 'cookie_user_id=7; ci_session_id=xy;' this block
        // yields '7', and the next block yields 'xy'.
        if (cookieMatcher.find()) {
            cookie_user_id = cookieMatcher.group(1);
        }

        String ci_session_id = "";
        Pattern ci_sessionid = Pattern.compile("ci_session_id=(.+?);");
        cookieMatcher = ci_sessionid.matcher(cookies);
        if (cookieMatcher.find()) {
            ci_session_id = cookieMatcher.group(1);
        }

        String jsessionid = "";
        Pattern jsession = Pattern.compile("JSESSIONID=(.+?);");
        cookieMatcher = jsession.matcher(cookies);
        if (cookieMatcher.find()) {
            jsessionid = cookieMatcher.group(1);
        }
        // CookieManager is a process-wide singleton, so everything below affects every WebView in
        // the app.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Existing session cookies are removed before the new ones are written.
        cookieManager.removeSessionCookie();
        // This combined string is cached on App, and later requests send the cached value as their
        // cookie.
        String mCookie = "cookie_client=android;"
                + "JSESSIONID=" + jsessionid + ";"
                + "ci_session_id=" + ci_session_id + ";"
                + "cookie_user_id=" + cookie_user_id + ";"
                + "ci_session_id=" + ci_session_id + ";"
                + "domain=.finance-app.example;";
        // With the example input above, the cached string begins
        // 'cookie_client=android;JSESSIONID=;ci_session_id=xy;cookie_user_id=7;ci_session_id=xy;'
        // and then has the domain part.
        App.getInstance().setCacheCookie(mCookie);
        cookieManager.setCookie(".finance-app.example", mCookie);
        // setCookie stores one cookie per call, so each value is also written on its own.
        cookieManager.setCookie(".finance-app.example", "cookie_client=android");
        cookieManager.setCookie(".finance-app.example", "android2=1");
        cookieManager.setCookie(".finance-app.example", "JSESSIONID=" + jsessionid + ";");
        cookieManager.setCookie(".finance-app.example", "ci_session_id =" + ci_session_id + ";");
        cookieManager.setCookie(".finance-app.example", "cookie_user_id =" + cookie_user_id + ";");
        cookieManager.setCookie(".finance-app.example", "domain =.finance-app.example;");
        // getInstance below requires createInstance to have run first; sync then flushes the new
        // cookies.
        CookieSyncManager.createInstance(App.getInstance().getContext());
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Does nothing; requests start only through setGesture and verifyGesture.
     */
    @Override
    public void start() {

    }

    /**
     * Sends the cached cookie string, the given gesture and the app's stored imei.
     * SetPasswordSubscriber handles the result.
     */
    public void setGesture(String gesture) {
        SessionService service = RetrofitClient.createService(SessionService.class);
        // getCacheCookie returns what saveCookies last cached, so a call before any saveCookies
        // sends whatever App held until then; the Observable is cold, so nothing is sent until the
        // subscribe below.
        Observable<JsonObject> observable = service.setGesture(
                App.getInstance().getCacheCookie(),
                gesture,
                App.getInstance().getImei(),
                "android",
                "2"
        );
        // The request runs on the io scheduler. The later subscribeOn puts the loading action on
        // the main thread, and results also arrive there.
        subscription = observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowLoadingOnLogin(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetPasswordSubscriber(this));
    }

    /**
     * Checks gesture with the stored imei and uid. The raw Response is kept so CookieSubscriber can
     * read its headers.
     */
    public void verifyGesture(String gesture) {
        SessionService service = RetrofitClient.createService(SessionService.class);
        // Unlike setGesture, this passes no cached cookie; imei and uid are read from App at call
        // time.
        Observable<Response<JsonObject>> observable = service.gestureLogin(
                gesture, App.getInstance().getImei(), App.getInstance().getUid(), "2");
        // This overwrites any handle that setGesture stored, so stop then cancels only this latest
        // request.
        subscription = observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowLoadingOnCookie(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CookieSubscriber(this));
    }

    @Override
    public void stop() {
        // Callable before any request: subscription stays null until setGesture or verifyGesture
        // runs, hence the check.
        if (subscription != null) {
            // Unsubscribing stops delivery to the subscriber; the field keeps the old handle, and
            // a second stop just unsubscribes it again.
            subscription.unsubscribe();
        }
    }
}
