/*
 * Drives MainActivity under Robolectric against a StubServer started fresh for each test, checking
 * what the home tab shows and where its taps lead. Each test builds the activity, usually through
 * start(), which blocks until the product name is filled in. Time then moves only when idle()
 * advances the main looper's clock, which plays timers and animations, and next() pops the intents
 * the activity launched. Login state lives in the App singleton; login() fills it through a real
 * AccountService call so later loads carry its cookies and uid. tearDown stops the current server
 * and clears the phyt.server property that some tests point elsewhere.
 */
package phyt.android.com.phyt.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.api.AccountService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.HomeData;
import phyt.android.com.phyt.entity.JsonObject;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.home.ui.HomeFragment;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.login.ui.RegisterActivity;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.net.RetrofitClient;
import phyt.android.com.phyt.util.rxbus.EventBus;
import phyt.android.com.phyt.ux.BannerView;
import phyt.android.com.phyt.ux.anim.DialogAnimator;
import phyt.android.com.phyt.widget.EmptyLayout;
import phyt.android.com.phyt.widget.RoundProgressBar;
import phyt.android.com.phyt.widget.imagecycle.ImageCycleView;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;
import phyt.stub.server.StubServer;
import retrofit2.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the main screen's jobs, from MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Expected web_url values are this base joined with a relative path taken from the server's
     * data or from a tile.
     */
    private static final String SITE = "https://www.invest-app.example/";
    /**
     * Replaced mid-test when a test restarts the server, so tearDown always stops whichever
     * instance is current.
     */
    private StubServer server;
    /**
     * Set by start() or directly by a test; pause and resume on it drive the reloads tested below.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Started before the activity exists so that its first load finds a server answering.
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
        // One test points the app at an unreachable port through this property; leaving it set
        // would break the tests that follow.
        System.clearProperty("phyt.server");
    }

    @Test
    public void homeShowsTheShortestOnSaleProduct() throws Exception {
        start();
        assertEquals("贷PH2101-1", text(R.id.tv_pro_name));
        assertEquals("热销项目", text(R.id.tv_reward));
        assertEquals("9.6", text(R.id.tv_annual_earnings));
        assertEquals("11.4", text(R.id.tv_financing_num));
        assertEquals("万", text(R.id.tv_lable_money_unit));
        assertEquals("1", text(R.id.tv_invest_date));
        assertEquals("个月", text(R.id.tv_date_unit));
        // The error and loading layout hides once data has arrived.
        assertEquals(View.GONE, main.findViewById(R.id.home_empty).getVisibility());
        RoundProgressBar ring = (RoundProgressBar) main.findViewById(R.id.roundProgressBar);
        // 1800 ms of looper time lets the ring's fill animation finish before its progress is
        // read.
        idle(1800);
        // 0.43 × 72 is 30.96, and the ring reports 30, so the fraction is dropped rather than
        // rounded.
        assertEquals(30, ring.getProgress()); // 86000 of 200000 raised: 43% of the ring's 72
        ring.setMax(0); // an empty ring draws
        // No assertion follows: this passes as long as drawing with a zero max does not throw.
        ring.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void bannerCyclesWhileResumedAndOpensItsLinks() throws Exception {
        start();
        // The cast assumes the cycle view's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ImageCycleView) main.findViewById(R.id.image_cycle_view)).getChildAt(0);
        // The adapter is set only after the banner data arrives, so its absence means the load is
        // still running.
        Wait.until(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // One 3000 ms step moves the banner one page, from 0 to 1.
        idle(3000);
        assertEquals(1, pager.getCurrentItem());
        controller.pause();
        // Six seconds pass while paused and the page does not move, so cycling stops on pause.
        idle(6000);
        assertEquals(1, pager.getCurrentItem());
        controller.resume();
        idle(3000);
        // After resume cycling continues from page 1, then wraps from 2 back to 0 because the
        // count is 3.
        assertEquals(2, pager.getCurrentItem());
        idle(3000);
        assertEquals(0, pager.getCurrentItem());
        // Pausing again keeps the pager still while the tagged pages are clicked.
        controller.pause();
        // Pages are tagged with their index; this banner's register link opens the native
        // RegisterActivity instead of a web page.
        pager.findViewWithTag(0).performClick(); // href phyt/wechat/user/register.shtml
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
        pager.findViewWithTag(1).performClick();
        assertEquals(SITE + "app/wechat/active/tyj_zc/step01.shtml", next().getStringExtra("web_url"));
    }

    @Test
    public void buttonsOpenTheirPages() throws Exception {
        start();
        // Each row holds a view id's resource name, the page path and the expected page title.
        String[][] tiles = {{"ll_new", "phyt/wechat/active/xszc/index.shtml", "新人有礼"},
                {"ll_invite", "phyt/wechat/active/tyj/user_share.shtml", "邀请好友"}, {"ll_protect", "phyt/wechat/safety.shtml", "安全保障"}};
        for (String[] tile : tiles) {
            // getIdentifier resolves the name to an id at run time; an unknown name gives 0 and
            // the lookup then fails.
            click(main.getResources().getIdentifier(tile[0], "id", main.getPackageName()));
            Intent page = next();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(SITE + tile[1], page.getStringExtra("web_url"));
            assertEquals(tile[2], page.getStringExtra("web_title"));
        }
        // Logged out, the invest button opens the login screen.
        click(R.id.ll_start_invest);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        App.getInstance().setLoggedIn(true);
        click(R.id.ll_start_invest);
        // Once the flag is set, the same button opens the featured product's invest page, with its
        // id as sid.
        assertEquals(SITE + "phyt/wechat/do_invest_1.shtml?sid=21320", next().getStringExtra("web_url"));
    }

    @Test
    public void loginAndLogoutShowTheirDataOnTheNextResume() throws Exception {
        start();
        ViewPager tabs = (ViewPager) main.findViewById(R.id.vp_main);
        tabs.setCurrentItem(1, false);
        tabs.setCurrentItem(2, false); // the home page's view is destroyed here
        // The idle lets the home view's teardown run before the login happens while home is off
        // screen.
        idle(500);
        login("newbie", "newbie1234");
        App.getInstance().setGestureVerified(true);
        tabs.setCurrentItem(0, false);
        // This account gets a different featured product, so the wait ends only when the reload
        // after returning to tab 0 has shown it.
        Wait.until(() -> "新手福利".equals(text(R.id.tv_reward)));
        assertEquals("新手体验标", text(R.id.tv_pro_name));
        assertEquals("5888", text(R.id.tv_financing_num));
        assertEquals("元", text(R.id.tv_lable_money_unit));
        assertEquals("3", text(R.id.tv_invest_date));
        assertEquals("天", text(R.id.tv_date_unit));
        click(R.id.ll_start_invest);
        // For this product the invest page carries no sid.
        assertEquals(SITE + "phyt/wechat/active/tyj/tyj_do_invest.shtml", next().getStringExtra("web_url"));

        App.getInstance().logout();
        // Logging out alone changes nothing on screen; the pause and resume trigger the reload
        // that brings back the general product.
        controller.pause().resume();
        Wait.until(() -> "热销项目".equals(text(R.id.tv_reward)));
        assertEquals("贷PH2101-1", text(R.id.tv_pro_name));

        login("demouser", "demo1234");
        server.stop(); // the reload after the login fails: error with retry
        controller.pause().resume();
        EmptyLayout empty = (EmptyLayout) main.findViewById(R.id.home_empty);
        // A failed reload with nothing shown yet leaves the error layout in NETWORK_ERROR.
        Wait.until(() -> empty.getErrorState() == EmptyLayout.NETWORK_ERROR);
        // Reassigned so tearDown stops the new instance.
        server = StubServer.startForApp();
        // Tapping the error layout retries the load.
        empty.performClick();
        Wait.until(() -> empty.getErrorState() == EmptyLayout.HIDE_LAYOUT);
        assertEquals("贷PH2101-1", text(R.id.tv_pro_name));
    }

    @Test
    public void failedLoadShowsErrorAndATapOrAPullReloads() throws Exception {
        // Nothing listens on port 1, so the first load fails.
        System.setProperty("phyt.server", "http://127.0.0.1:1/");
        // Built directly rather than through start(), which would wait for a product name that
        // never comes.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        EmptyLayout empty = (EmptyLayout) main.findViewById(R.id.home_empty);
        Wait.until(() -> empty.getErrorState() == EmptyLayout.NETWORK_ERROR);
        // The short idle lets layout settle before sizes and positions are measured.
        idle(100);
        TextView message = (TextView) empty.findViewById(R.id.tv_empty_text);
        View image = empty.findViewById(R.id.iv_load_fail);
        assertEquals("加载失败，点击重试", message.getText().toString());
        assertTrue(message.isShown() && image.isShown());
        assertFalse(empty.findViewById(R.id.progressbar).isShown());
        // The layout's first child spans its full width.
        assertEquals(empty.getWidth(), empty.getChildAt(0).getWidth());
        int[] at = new int[2], box = new int[2];
        image.getLocationInWindow(at);
        empty.getLocationInWindow(box);
        // The failure image is centred horizontally within 2 px.
        assertEquals(box[0] + empty.getWidth() / 2, at[0] + image.getWidth() / 2, 2);
        // The image's bottom edge sits near the layout's vertical middle, within one image height.
        assertEquals(box[1] + empty.getHeight() / 2, at[1] + image.getHeight(), image.getHeight());
        // The bottom bar is INVISIBLE rather than GONE while no product has loaded.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.layout_bottom).getVisibility());
        click(R.id.ll_start_invest); // no product yet: ignored
        assertEquals(null, next());

        System.setProperty("phyt.server", server.url());
        // The retry after the property change reaches the running server.
        empty.performClick();
        // The loading text and spinner show at once on the tap, before any reply.
        assertEquals("加载中…", message.getText().toString());
        assertTrue(empty.findViewById(R.id.progressbar).isShown());
        Wait.until(() -> "贷PH2101-1".equals(text(R.id.tv_pro_name)));
        assertEquals(View.GONE, empty.getVisibility());

        BeautifulRefreshLayout pull = (BeautifulRefreshLayout) main.findViewById(R.id.swipe_refresh_layout);
        // The refreshing flag is set by hand because onRefresh is called directly, not by a real
        // pull; the wait then sees the load clear it.
        pull.setRefreshing(true);
        pull.onRefresh(); // what the layout calls when pulled
        Wait.until(() -> !pull.isRefreshing());
        server.stop(); // a failed pull ends too, the product stays
        pull.setRefreshing(true);
        pull.onRefresh();
        Wait.until(() -> !pull.isRefreshing());
        // A failed pull does not bring back the error layout over content already shown.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void mainJumpEventSwitchesTabsAndTwoRefreshesMine() throws Exception {
        start();
        ViewPager tabs = (ViewPager) main.findViewById(R.id.vp_main);
        // A "main" JumpEvent selects the tab whose index it carries.
        EventBus.getInstance().post(new JumpEvent("main", 1));
        assertEquals(1, tabs.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_img_invest).isSelected());
        login("demouser", "demo1234");
        App.getInstance().setGestureVerified(true);
        EventBus.getInstance().post(new JumpEvent("main", 2));
        assertEquals(2, tabs.getCurrentItem());
        // The mine tab's own empty layout is found inside the main pager.
        EmptyLayout mine = (EmptyLayout) ((ViewGroup) main.findViewById(R.id.vp_main)).findViewById(R.id.empty_layout);
        // Logged in, the mine tab loads and hides its layout.
        Wait.until(() -> mine.getErrorState() == EmptyLayout.HIDE_LAYOUT);
        App.getInstance().logout();
        EventBus.getInstance().post(new JumpEvent("main", 2));
        assertEquals(EmptyLayout.NETWORK_LOADING, mine.getErrorState()); // logged out: type 6, stored as 2
        EventBus.getInstance().post(new JumpEvent("main", 0));
        assertEquals(0, tabs.getCurrentItem());
    }

    @Test
    public void festivalBannerDropsInAndATapOpensItsPage() throws Exception {
        start();
        // The private gate is read by reflection because no public way to reach it exists in the
        // activity.
        Method gate = MainActivity.class.getDeclaredMethod("isFestivalDialogShown");
        gate.setAccessible(true);
        assertFalse((Boolean) gate.invoke(main)); // its cutoff date has passed: the running app never shows it
        Field field = MainActivity.class.getDeclaredField("banner");
        field.setAccessible(true);
        BannerView banner = (BannerView) field.get(main);
        // The banner is started directly, which puts its dialog on screen even though the gate is
        // closed.
        banner.startAutoPlay(-11);
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The dialog is added to the window's decor view under the tag AnimDialogTag.
        View box = decor.findViewWithTag("AnimDialogTag").findViewById(R.id.dialog_anim_layout);
        assertTrue(box.getTranslationY() < 0 && box.getVisibility() == View.INVISIBLE); // drops in from above the screen
        idle(3000);
        // After three seconds the box is visible and has settled at its resting position.
        assertTrue(box.isShown());
        assertEquals(0, box.getTranslationY(), 1);
        // springSystem is static and shared by all dialogs, so leftover springs would carry into
        // other tests.
        assertTrue(DialogAnimator.springSystem.getAllSprings().isEmpty()); // the springs are gone once at rest
        assertTrue(banner.getChildAt(0).getHeight() > 0);
        banner.getChildAt(0).performClick();
        assertEquals(SITE + "phyt/wechat/active/zhongqiu/index.shtml", next().getStringExtra("web_url"));
        // 600 ms after the tap the dialog has been removed from the decor view.
        idle(600);
        assertEquals(null, decor.findViewWithTag("AnimDialogTag"));
    }

    @Test
    public void featuredProductRules() throws Exception {
        // Logging in before start() makes the very first load take the logged-in path.
        login("demouser", "demo1234"); // logged in, virtual account used: the general list
        start();
        assertEquals("热销项目", text(R.id.tv_reward));
        // The home fragment is taken as the first fragment in the activity's manager.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.showHomeData(RetrofitClient.gson.fromJson("{rows:[{status:1,conDeadline:1,conSn:'F'},{status:0,conDeadline:6,conSn:'L'},"
                + "{status:0,conDeadline:2,conSn:'S',sort:3,flag:0,reward:0.8,amount:50000,raisedAmount:25000,deadlineStr:'60天'},"
                + "{status:0,conDeadline:2,conSn:'T'}]}", HomeData.class));
        assertEquals("抵S-3", text(R.id.tv_pro_name)); // on sale, shortest term, first of equals; flag 0 is kind 1
        assertEquals("立返0.80%红包", text(R.id.tv_reward));
        // The figure shown is what remains to raise, in units of 10,000: 50000 − 25000 = 25000
        // gives 2.5, as 200000 − 86000 = 114000 gave 11.4.
        assertEquals("2.5", text(R.id.tv_financing_num));
        // deadlineStr '60天' is split into the number 60 and its unit; reward 0.8 is shown with two
        // decimals.
        assertEquals("60", text(R.id.tv_invest_date));
        assertEquals("天", text(R.id.tv_date_unit));
        home.showError("timeout"); // once content has shown, a later error leaves it in place
        assertEquals(View.GONE, main.findViewById(R.id.home_empty).getVisibility());
        home.showHomeData(RetrofitClient.gson.fromJson("{rows:[{status:1,conDeadline:1,conSn:'F'}]}", HomeData.class));
        assertEquals(View.GONE, main.findViewById(R.id.layout_bottom).getVisibility()); // none on sale: no product, no invest
        // With no product on sale the invest tap starts nothing.
        click(R.id.ll_start_invest);
        assertEquals(null, next());

        server.endSessions(); // the virtual account query now fails with 1009: general list too
        // A fresh activity repeats the first load under the changed server state.
        start();
        assertEquals("贷PH2101-1", text(R.id.tv_pro_name));
    }

    /**
     * Builds and resumes the activity, then blocks until the home tab has shown a product name.
     */
    private void start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Wait.until(() -> text(R.id.tv_pro_name).length() > 0);
    }

    /**
     * Fails with a cast error if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // The 100 ms idle runs what the click posted, so next() sees any intent it started.
        idle(100);
    }

    private Intent next() {
        // Pops the oldest started intent, so each call consumes one; null when none is left.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void idle(long millis) {
        // Advances the main looper's fake clock, running every task that falls due within the
        // span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Public and static so other test classes can log in too; meant for valid accounts, since the
     * uid is read from the reply body.
     */
    public static void login(String name, String password) {
        // A blocking call through the app's own Retrofit service, so the request passes through
        // the same client setup as the app.
        Response<JsonObject> reply = RetrofitClient.createService(AccountService.class).login("1", name, password, "").toBlocking().first();
        StringBuilder cookies = new StringBuilder();
        // Every Set-Cookie value is joined with ';' into one string for the app's cookie store.
        for (String cookie : reply.headers().values("Set-Cookie")) cookies.append(cookie).append(';');
        App.getInstance().syncCookies(cookies.toString());
        App.getInstance().setLoggedIn(true);
        App.getInstance().setUid(reply.body().getUid());
        App.getInstance().setUsername(name);
    }
}
