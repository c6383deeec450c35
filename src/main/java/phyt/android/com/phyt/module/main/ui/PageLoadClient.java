/*
 * Drives the activity's web view through each page load and decides, per link, whether the link
 * loads in place, reloads, opens a new WebViewActivity or switches to a native screen.
 * onPageStarted shows the spinner and raises activity.pageLoading, and onPageFinished clears it,
 * runs the page scripts and hides the spinner. shouldOverrideUrlLoading reads pageLoading,
 * activity.url and activity.openedAt, so these must be set before links are followed. The branches
 * are tested in order, and the first substring match wins.
 */
package phyt.android.com.phyt.module.main.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import phyt.android.com.phyt.app.ActivityStack;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.login.ui.RegisterActivity;
import phyt.android.com.phyt.module.more.ui.SettingActivity;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.util.rxbus.EventBus;

/**
 * WebView page load
 */
class PageLoadClient extends WebViewClient {

    final WebViewActivity activity;

    PageLoadClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Cleared before the null check, so later links are no longer treated as part of this load
        // even when the web view reference is gone.
        activity.pageLoading = false;
        if (activity.cuWebV != null) {
            activity.cuWebV.loadUrl("javascript:androidLoad()");
            // The invite page gets the share-hiding script, and every other page gets the
            // header-hiding script instead.
            if (url.contains("phyt/wechat/user_invite.shtml")) {
                activity.cuWebV.loadUrl("javascript:" + activity.hideShareScript);
            } else {
                activity.cuWebV.loadUrl("javascript:" + activity.hideHeaderScript);
            }
            // Runs after the other scripts and sends the page's inner html, wrapped in head tags,
            // back through the local_obj bridge.
            activity.cuWebV.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                    "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            activity.hideLoading();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showLoading();
        // While a page loads, the URLs it goes on to (redirects, scripts) stay in this web view.
        activity.pageLoading = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // 返回弹出未登录页面就重新登录
        if (url.contains("/client/no_login")) {
            activity.verifyLoginOrGesture();
        } else if (url.contains("phyt/wechat/login.shtml")) {
            // 没有重复访问登录接口就登录
            if (!activity.url.equals(url)) {
                activity.verifyLoginOrGesture();
            } else {
                // The activity is already showing this same login URL, so the native login screen
                // opens instead of verifying again.
                LoginActivity.start(activity);
            }
        } else if (url.contains("/client/login_out")) {
            // 登出
            App.getInstance().logout();
            // After logout the web view goes to the login page, not to the URL that was requested.
            view.loadUrl("https://www.finance-app.example/phyt/wechat/login.shtml");
        } else if (url.contains("phyt/wechat/index.shtml")) {
            // The tab pages clear the stack down to the main activity and post a "main" JumpEvent
            // with a tab index: 0 here, 1 for the project list and 2 for the account.
            ActivityStack.getInstance().finishAllExceptMain();
            EventBus.getInstance().post(new JumpEvent("main", 0));
        } else if (url.contains("phyt/wechat/project_list.shtml")) {
            ActivityStack.getInstance().finishAllExceptMain();
            EventBus.getInstance().post(new JumpEvent("main", 1));
        } else if (url.contains("phyt/wechat/account.shtml")) {
            if (App.getInstance().isLoggedIn()) {
                ActivityStack.getInstance().finishAllExceptMain();
                EventBus.getInstance().post(new JumpEvent("main", 2));
            } else {
                ActivityStack.getInstance().finishAllExceptMain();
                // A user who is not logged in gets the login screen, started with the same account
                // JumpEvent that a logged-in user would have had posted.
                LoginActivity.start(activity, new JumpEvent("main", 2));
            }
        } else if (url.contains("phyt/wechat/user_info_main.shtml")) {
            // Android本地页
            if (App.getInstance().isLoggedIn()) {
                SettingActivity.start(activity, "tag_setting");
            } else {
                LoginActivity.start(activity);
            }
        } else if (url.contains("phyt/wechat/user_bank_auth.shtml")) { // 银行卡认证
            // 充值相关业务
            if (activity.url.contains("phyt/wechat/recharge.shtml")) {
                // From the recharge page the bank-auth page stays in this web view, and from
                // anywhere else it opens in a new activity.
                activity.cuWebV.loadUrl(url);
            } else {
                // 重新打开页面
                WebViewActivity.startWithTitle(activity, url, "");
            }
        } else if (url.contains("register_suc.shtml") || url.contains("/view/successful.shtml")) {
            if (App.getInstance().isLoggedIn()) {
                ActivityStack.getInstance().finishAllExceptMain();
                EventBus.getInstance().post(new JumpEvent("main", 2));
            } else {
                ActivityStack.getInstance().finishAllExceptMain();
                LoginActivity.start(activity, new JumpEvent("main", 2));
            }
        } else if (url.contains("v2/charge/do_recharge.raw")) {
            activity.cuWebV.loadUrl(url);
        } else if (url.contains("yintong.com.cn")) {
            // 支付页
            activity.cuWebV.loadUrl(url);
        } else if (url.equals(activity.url)) {
            // A link to the page already shown reloads it instead of stacking a duplicate
            // activity. It is tested after the payment branches, so a repeated recharge or payment
            // URL still goes through loadUrl.
            activity.cuWebV.reload();
        } else if (url.contains("phyt/wechat/user/register.shtml")) {
            RegisterActivity.start(activity);
        } else if (url.contains("wechat/news/")) {
            activity.cuWebV.loadUrl(url);
        } else if (activity.url.contains("targetUrl=")) {
            activity.cuWebV.loadUrl(url);
        } else if (activity.pageLoading) {
            activity.cuWebV.loadUrl(url);
        } else if (CommonUtils.secondsBetween(activity.openedAt, CommonUtils.currentDateTime()) <= 1) {
            activity.cuWebV.loadUrl(url);
        } else {
            // 重新打开页面
            WebViewActivity.startWithTitle(activity, url, "");
        }
        // Always returns true, so the web view never navigates on its own, and every link goes
        // through the branches above.
        return true;
    }
}
