/*
 * Shows a web page for a URL passed in intent extras, with an optional title and share card.
 * initViews configures settings, clients and a JavaScript bridge, then loads the URL or shows a
 * network error. verifyLoginOrGesture subscribes once to JumpEvents on the EventBus before sending
 * the user to login or gesture verification. handleJumpEvent then loads the returned URL or
 * closes. onDestroy ends the subscription and releases the share widget.
 */
package phyt.android.com.phyt.module.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.ActivityStack;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.entity.ShareInfo;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.more.ui.GestureActivity;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.NetworkUtils;
import phyt.android.com.phyt.util.rxbus.EventBus;
import phyt.android.com.phyt.widget.EmptyLayout;

public class WebViewActivity extends BaseActivity {

    private String title;
    private WebSettings webSettings;
    private ShareInfo shareInfo;
    private JumpEvent jumpEvent;
    /**
     * Created at most once by verifyLoginOrGesture and kept until onDestroy unsubscribes it.
     */
    private rx.Subscription subscription;
    /**
     * This must be set by readIntentExtras before initViews, which calls url.contains and throws
     * on null.
     */
    String url;

    @BindView(R.id.cu_web_v)
    WebView cuWebV;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    String openedAt;
    String hideHeaderScript = "$('.header').hide();$('#common_header').hide();";
    String hideShareScript = "$('.header').hide();$('#common_header').hide();$('.yqhy_share').hide();";

    boolean pageLoading = false;

    /**
     * The extra keys must match those that readIntentExtras reads.
     */
    public static void startWithTitle(Context context, String web_url, String title) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", web_url);
        intent.putExtra("web_title", title);
        context.startActivity(intent);
    }

    /**
     * No title extra is set, so the toolbar title comes from the page through
     * WebViewChromeClient.onReceivedTitle.
     */
    public static void startWithShare(Context context, String web_url, ShareInfo shareInfo) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", web_url);
        intent.putExtra("web_share", shareInfo);
        context.startActivity(intent);
    }

    // Without a uid the user is sent to login, otherwise to gesture verification; the result arrives as a JumpEvent.
    final void verifyLoginOrGesture() {
        final String uid = App.getInstance().getUid();
        if (uid == null || uid.equals("")) {
            // The null check keeps repeated calls from adding a second subscriber that would
            // handle each event twice.
            if (subscription == null) {
                subscription = EventBus.getInstance().toObservable(JumpEvent.class)
                        .subscribe(new JumpEventAction(this), new ErrorAction(this));
            }
            // A login screen is launched only if none is alive and not finishing, so repeated
            // calls do not stack screens.
            final Activity activity = ActivityStack.findActivity(LoginActivity.class);
            if (activity == null || activity.isFinishing()) {
                LoginActivity.start(this, new JumpEvent("webview", url));
            }
        } else {
            if (subscription == null) {
                subscription = EventBus.getInstance().toObservable(JumpEvent.class)
                        .subscribe(new JumpEventHandler(this), new ErrorHandler(this));
            }
            // The gesture flag is cleared before the verification screen opens, so any other check
            // of the flag fails until verification succeeds.
            App.getInstance().setGestureVerified(false);
            final Activity activity = ActivityStack.findActivity(GestureActivity.class);
            if (activity == null || activity.isFinishing()) {
                GestureActivity.startWithEvent(this, "gesture_tag_verify", new JumpEvent("webview",
                        url, "ges_verify"));
            }
        }
    }

    /**
     * Only "webview" events are handled. A successful event loads its jump URL; a failed one
     * closes this screen.
     */
    void handleJumpEvent(JumpEvent event) {
        if (event != null && "webview".equals(event.getJumpType())) {
            if (event.isSuccess()) {
                cuWebV.loadUrl(event.getJumpUrl());
            } else {
                finish();
            }
        }
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean enableShareMenu() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Prepends the fixed site base to a relative path, so "a/b.shtml" becomes the base followed by
     * "a/b.shtml".
     */
    public static void startWebPage(Context context, String url, String title) {
        WebViewActivity.startWithTitle(context, "https://www.invest-app.example/" + url, title);
    }

    /**
     * JavaScript must be on for the local_obj bridge and the page scripts. String.replace changes
     * every "Android" in the user agent, not only the first.
     */
    public void initWebSettings() {
        webSettings = cuWebV.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent.replace("Android", "INVESTAPP_Android"));
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Images load automatically on API 19 and later and stay off on older versions.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        // These two cookies are set on the site's domain before any page loads, so the first
        // request already carries them.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(".invest-app.example", "cookie_client=android");
        cookieManager.setCookie(".invest-app.example", "android2=1");
    }

    @Override
    protected void readIntentExtras(Bundle extras) {
        // With no extras, every field stays null and initViews then fails on url.
        if (extras != null) {
            url = extras.getString("web_url");
            title = extras.getString("web_title");
            jumpEvent = extras.getParcelable("web_event");
            shareInfo = extras.getParcelable("web_share");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView's history first and closes the screen only when there is
        // no earlier page.
        if (cuWebV.canGoBack()) cuWebV.goBack();
        else super.onBackPressed();
    }

    @Override
    protected String getPageName() {
        return WebViewActivity.this.getClass().getSimpleName();
    }

    @Override
    public void initViews() {
        openedAt = CommonUtils.currentDateTime();
        // The share widget is hidden unless a ShareInfo was passed in or an invite page applies
        // below.
        shareWidget.setVisibility(View.GONE);

        if (shareInfo != null) {
            shareWidget.setVisibility(View.VISIBLE);
            shareWidget.bind(this, findViewById(R.id.llyt_main));
            shareWidget.setShareInfo(shareInfo);
        }
        // On the two invite pages, a logged-in user gets a built share card whose target carries
        // their username as inviter. Otherwise login starts and this screen finishes, but finish
        // does not return, so the rest of initViews still runs.
        if (url.contains("phyt/wechat/user_invite.shtml") || url.contains("phyt/wechat/active/tyj/user_share.shtml")) {
            if (App.getInstance().isLoggedIn()) {
                shareWidget.setVisibility(View.VISIBLE);
                shareWidget.bind(this, findViewById(R.id.llyt_main));
                ShareInfo info = new ShareInfo();
                info.setTitle("拆包变土豪，分享表真爱，和朋友一起领5888元红包！");
                info.setContent("我是土豪我爱发红包，朋友们快来放肆挥霍！");
                info.setImgUrl("https://www.invest-app.example/images/share_icon.jpg");
                info.setTargetUrl("https://www.invest-app.example/app/wechat/active/tyj_zc/step01.shtml?inviter=" + App.getInstance().getUsername());
                shareWidget.setShareInfo(info);
            } else {
                LoginActivity.start(context);
                finish();
            }
        }

        if (!CommonUtils.isBlank(title) && titleView != null) {
            titleView.setText(title);
        }

        if (titleView != null) {
            // Tapping the title reloads the current page.
            titleView.setOnClickListener(new WebViewReloadListener(this));
        }

        initWebSettings();

        // Page scripts reach ActivityRef through the name local_obj, so a rename must change the
        // pages too.
        cuWebV.addJavascriptInterface(new ActivityRef(this), "local_obj");
        WebViewChromeClient webViewChromeClient = new WebViewChromeClient(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        cuWebV.setWebChromeClient(webViewChromeClient);
        cuWebV.setWebViewClient(new PageLoadClient(this));

        // Without a network the URL is not loaded and the empty layout shows an error;
        // RetryClickListener handles a tap on it.
        if (NetworkUtils.isNetworkAvailable(this)) {
            cuWebV.loadUrl(url);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyLayout.setOnLayoutClickListener(new RetryClickListener(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * This returns false only when url exactly equals the login page address.
     */
    @Override
    protected boolean isNotWechatLogin() {
        return !"https://www.invest-app.example/app/wechat/login.shtml".equals(url);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (shareWidget != null) {
            shareWidget.release();
        }
    }

}
