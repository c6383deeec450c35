/*
 * Exercises WebViewActivity under Robolectric with native graphics: how it is opened from
 * MainActivity's tiles or a plain intent, how it configures its WebView, and how its WebViewClient
 * routes links. The tests call the client's callbacks (onPageStarted, onPageFinished,
 * shouldOverrideUrlLoading) directly. They read the outcome from the shadow WebView, the next
 * started activity, JumpEvents posted on EventBus, or the dialogs, toasts and popups shown. Login
 * state and uid come from App.getInstance() and are set before the page or link they affect.
 * idle(...) moves the main looper wherever the page works through posted or delayed tasks.
 */
package phyt.android.com.phyt.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.module.more.ui.GestureActivity;
import phyt.android.com.phyt.module.more.ui.GestureVerifyFragment;
import phyt.android.com.phyt.module.more.ui.SettingActivity;
import phyt.android.com.phyt.util.rxbus.EventBus;
import rx.Subscription;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page jobs: a page opens from the app, its links are routed, it is shared, and gesture verify answers it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebJobsTest {
    /**
     * Base of every page URL, and the domain the cookies are read back for.
     */
    private static final String SITE = "https://www.invest-app.example/";

    @Test
    public void homeTileOpensThePageWithSettingsCookiesBridgeAndTitle() throws Exception {
        WebViewActivity page = open(fromHome(R.id.ll_protect));
        WebView web = web(page);
        assertEquals(SITE + "phyt/wechat/safety.shtml", shadowOf(web).getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        // The user agent carries the app's marker, and the cache is bypassed so every load goes to
        // the network.
        assertTrue(settings.getUserAgentString().contains("INVESTAPP_Android"));
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        // Cookies marking the Android client are set for the whole domain, so every page under
        // SITE sends them.
        String cookies = CookieManager.getInstance().getCookie(".invest-app.example");
        assertTrue(cookies, cookies.contains("cookie_client=android") && cookies.contains("android2=1"));
        // The showSource method of the local_obj bridge must carry @JavascriptInterface, without
        // which WebView hides it from page scripts on API 17 and up.
        assertTrue(shadowOf(web).getJavascriptInterface("local_obj").getClass()
                .getMethod("showSource", String.class).isAnnotationPresent(JavascriptInterface.class));
        assertEquals("安全保障", page.titleView.getText().toString());
        // The share button stays hidden on the safety page.
        assertEquals(View.GONE, page.shareWidget.getVisibility());
        // Tapping the title reloads the page once.
        page.titleView.performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // page events: loading shows while the page loads; when it ends the scripts go in (last: the source to local_obj)
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, SITE + "phyt/wechat/safety.shtml", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(web, SITE + "phyt/wechat/safety.shtml");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The source is handed over by loading a javascript: URL that calls local_obj.showSource.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.local_obj.showSource("));

        // no title from the caller: the page's title shows
        WebViewActivity.startWebPage(page, "phyt/wechat/card_box.shtml", "");
        // startWebPage starts a new WebViewActivity, read from the first page's started intents.
        // Its title is filled when the chrome client receives the page title.
        WebViewActivity untitled = open(shadowOf(page).getNextStartedActivity());
        shadowOf(web(untitled)).getWebChromeClient().onReceivedTitle(web(untitled), "卡券");
        assertEquals("卡券", untitled.titleView.getText().toString());

        // back goes back in the page's history, then closes
        shadowOf(web).setCanGoBack(true);
        page.onBackPressed();
        // goBack is called once and the activity stays open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void offlinePageShowsTheErrorAndRetriesWhenTapped() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online NetworkInfo is kept so it can be restored for the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        WebViewActivity page = open(pageIntent("phyt/wechat/safety.shtml"));
        View empty = page.findViewById(R.id.empty_layout);
        // With no active network nothing is loaded and the empty layout shows instead.
        assertNull(shadowOf(web(page)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, empty.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // The tap checks the network again, loads the URL and hides the error.
        empty.performClick();
        assertEquals(SITE + "phyt/wechat/safety.shtml", shadowOf(web(page)).getLastLoadedUrl());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void linksGoWhereTheClientRoutesThem() throws Exception {
        WebViewActivity page = open(pageIntent("phyt/wechat/account_invest.shtml"));
        WebView web = web(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        List<JumpEvent> posted = new ArrayList<>();
        // Collects posted JumpEvents; the subscription is dropped at the end so later tests are
        // not fed into this list.
        Subscription sub = EventBus.getInstance().toObservable(JumpEvent.class).subscribe(posted::add);

        // not logged in: the no-login signal asks for login with the page to come back to
        assertTrue(client.shouldOverrideUrlLoading(web, SITE + "client/no_login"));
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The return target travels as a parcelable JumpEvent under LoginActivity.extraKey.
        JumpEvent back = login.getParcelableExtra(LoginActivity.extraKey);
        assertEquals("webview", back.getJumpType());
        assertEquals(SITE + "phyt/wechat/account_invest.shtml", back.getJumpUrl());
        // A user page is also sent to login while logged out.
        client.shouldOverrideUrlLoading(web, SITE + "phyt/wechat/user_info_main.shtml");
        assertEquals(LoginActivity.class.getName(), next(page));

        // The home page is neither loaded nor started; a main JumpEvent with id 0 goes on EventBus
        // instead.
        client.shouldOverrideUrlLoading(web, SITE + "phyt/wechat/index.shtml");
        assertEquals("main", posted.get(0).getJumpType());
        assertEquals(0, posted.get(0).getJumpId());

        // Once logged in, the same user page opens SettingActivity with tag_setting.
        App.getInstance().setLoggedIn(true);
        client.shouldOverrideUrlLoading(web, SITE + "phyt/wechat/user_info_main.shtml");
        Intent setting = shadowOf(page).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("tag_setting", setting.getStringExtra("tag_intent"));
        // login_out clears the logged-in flag and loads another host's login page in this WebView.
        client.shouldOverrideUrlLoading(web, SITE + "client/login_out");
        assertFalse(App.getInstance().isLoggedIn());
        assertEquals("https://www.finance-app.example/phyt/wechat/login.shtml", shadowOf(web).getLastLoadedUrl());

        // other links: inline while the page was just opened or is loading, else in a new page
        client.shouldOverrideUrlLoading(web, SITE + "phyt/wechat/a.shtml");
        assertEquals(SITE + "phyt/wechat/a.shtml", shadowOf(web).getLastLoadedUrl());
        // Sleeping 2.1 s ends the just-opened window, so from here only the loading state keeps
        // links inline.
        Thread.sleep(2100);
        client.onPageStarted(web, SITE + "phyt/wechat/a.shtml", null);
        // Between onPageStarted and onPageFinished a link loads inline and no activity starts.
        client.shouldOverrideUrlLoading(web, SITE + "phyt/wechat/b.shtml");
        assertEquals(SITE + "phyt/wechat/b.shtml", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());
        client.onPageFinished(web, SITE + "phyt/wechat/b.shtml");
        // After the page has finished and the window has passed, a link opens a new
        // WebViewActivity with the URL as web_url.
        client.shouldOverrideUrlLoading(web, SITE + "phyt/wechat/c.shtml");
        Intent other = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(SITE + "phyt/wechat/c.shtml", other.getStringExtra("web_url"));
        sub.unsubscribe();
    }

    @Test
    public void invitePageSharesThroughThePopupAndTheChooser() {
        App.getInstance().setLoggedIn(true);
        // This username ends up in the invite link as inviter=demo.
        App.getInstance().setUsername("demo");
        WebViewActivity page = open(fromHome(R.id.ll_invite));
        assertEquals(View.VISIBLE, page.shareWidget.getVisibility());

        // Tapping share opens a popup with a background set.
        page.findViewById(R.id.share_imgbtn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(popup.getBackground() != null);
        idle(500);
        // The weichat_holder row reports success by toast within a second and closes the popup.
        popup.getContentView().findViewById(R.id.weichat_holder).performClick();
        idle(1000);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());

        page.findViewById(R.id.share_imgbtn).performClick();
        idle(500);
        // more_option_holder hands sharing to the system chooser, wrapping a send intent whose
        // text is the invite link.
        popup.getContentView().findViewById(R.id.more_option_holder).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("step01.shtml?inviter=demo"));
        idle(1000);
        page.shareWidget.release(); // the bitmaps freed, the popup opens again over a new screenshot
        page.findViewById(R.id.share_imgbtn).performClick();
        assertTrue(popup.isShowing() && popup.getBackground() != null);

        // logged out: the invite page goes to login instead
        App.getInstance().setLoggedIn(false);
        // Opening the invite page while logged out starts LoginActivity and finishes the page at
        // once.
        WebViewActivity out = open(pageIntent("phyt/wechat/user_invite.shtml"));
        assertEquals(LoginActivity.class.getName(), next(out));
        assertTrue(out.isFinishing());
    }

    @Test
    public void gestureVerifyReopensThePageOrClosesIt() {
        // With a uid stored, the no-login signal asks for gesture verify rather than login.
        App.getInstance().setUid("10001");
        WebViewActivity page = open(pageIntent("phyt/wechat/account_invest.shtml"));
        WebView web = web(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, SITE + "client/no_login");
        Intent verify = shadowOf(page).getNextStartedActivity();
        assertEquals(GestureActivity.class.getName(), verify.getComponent().getClassName());

        // verified: the page is loaded again
        GestureActivity gesture = Robolectric.buildActivity(GestureActivity.class, verify).setup().get();
        ((GestureVerifyFragment) fragment(gesture)).onGestureSuccess();
        idle(100);
        assertEquals(SITE + "phyt/wechat/account_invest.shtml", shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        // left without verifying: the page closes
        client.shouldOverrideUrlLoading(web, SITE + "client/no_login");
        gesture = Robolectric.buildActivity(GestureActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Finishing the gesture screen without a success also finishes the page.
        gesture.finish();
        idle(100);
        assertTrue(page.isFinishing());
    }

    private static Intent fromHome(int tile) {
        // One second of clock after MainActivity starts passes its 600 ms update check before the
        // tile is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        main.findViewById(tile).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * An empty web_title makes the page take its title from the loaded page.
     */
    private static Intent pageIntent(String path) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_url", SITE + path).putExtra("web_title", "");
    }

    private static WebViewActivity open(Intent intent) {
        // Fails the test unless the intent targets WebViewActivity, then builds that activity
        // through to resumed.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView web(Activity page) {
        return (WebView) page.findViewById(R.id.cu_web_v);
    }

    private static Fragment fragment(AppCompatActivity activity) {
        // The first fragment of the support manager, which in GestureActivity is the verify
        // fragment.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static String next(Activity activity) {
        // Takes the next started activity off the shadow's queue, so each call reads a new one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
