/*
 * Logs in on a StubServer through HomeJobsTest.login, then drives MainActivity's mine tab and the
 * SettingActivity screens chosen by the tag_intent extra: my info, about, feedback, QR codes, and
 * the investment and back-section records. Expected amounts are fetched from the same server
 * through SessionService, so the screen text is compared with the server's figures rather than
 * with constants. assertOpens is the shared check for rows that open either another
 * SettingActivity tag or a web page by URL. Tests change server state partway through with
 * endSessions and fresh logins, so the steps depend on their order.
 */
package phyt.android.com.phyt.more;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.api.SessionService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.AssertOverview;
import phyt.android.com.phyt.entity.IncomeStatics;
import phyt.android.com.phyt.home.HomeJobsTest;
import phyt.android.com.phyt.main.StartJobsTest;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.module.more.ui.GestureActivity;
import phyt.android.com.phyt.module.more.ui.GestureVerifyFragment;
import phyt.android.com.phyt.module.more.ui.MoreFragment;
import phyt.android.com.phyt.module.more.ui.QrCodeFragment;
import phyt.android.com.phyt.module.more.ui.SettingActivity;
import phyt.android.com.phyt.net.RetrofitClient;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.stub.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the SettingActivity screens it opens, logged in against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle(); // lets ButterKnife re-enable its (static) click debouncer
        server.stop();
        System.clearProperty("phyt.server");
    }

    @Test
    public void mineTabShowsOverviewOpensLinksAndReloads() throws Exception {
        // The login happens before the activity is built, so the tab's first load already has the
        // session.
        login("demouser", "demo1234");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        StartJobsTest.tapTabs(main, R.id.rl_invest, R.id.rl_home, R.id.rl_mine); // mine's view was dropped offscreen
        // Finding views through the MoreFragment's own view keeps lookups inside the mine page.
        View mine = pageOf(main, MoreFragment.class); // the invest rows use some of the same ids
        // all five loads must end the loading state and the refresh spinner
        Wait.until(() -> mine.findViewById(R.id.empty_layout).getVisibility() == View.GONE);
        // The refresh spinner must also be off once loading has ended.
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) mine.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertEquals("demouser,你好", text(mine, R.id.tv_userName));
        assertEquals("积分：1350", text(mine, R.id.tv_userGrade));
        // This account's avatar is update_personc_icon_prive_2; the account used later gets
        // default_avatar.
        assertEquals(R.mipmap.update_personc_icon_prive_2, shadowOf(((android.widget.ImageView) mine.findViewById(R.id.iv_userImg)).getDrawable()).getCreatedFromResId());
        SessionService session = RetrofitClient.createService(SessionService.class);
        // Fetches the same figures the screen loaded, using the session cookie and blocking until
        // the first item arrives.
        AssertOverview a = session.asset(App.getInstance().getCacheCookie()).toBlocking().first();
        IncomeStatics s = session.tradeInfo(App.getInstance().getCacheCookie()).toBlocking().first();
        assertEquals(CommonUtils.formatDecimal(a.getAccountBalance()), text(mine, R.id.tv_total));
        // Income is virtualRetain plus the sum of deductedReward, profitingRetain and
        // receivedRetain, each parsed from its string as a float before formatting.
        assertEquals(CommonUtils.formatDecimal(Float.parseFloat(s.getVirtualRetain()) + (Float.parseFloat(s.getDeductedReward())
                + Float.parseFloat(s.getProfitingRetain()) + Float.parseFloat(s.getReceivedRetain()))), text(mine, R.id.tv_income));
        // Two seconds of looper time pass before label_amount is read, as that label is checked
        // after the other amounts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The total adds balance, reward money, earning, withdrawal money, overdue and
        // xcbTotalMoney, and is cast to float before formatting.
        assertEquals(CommonUtils.formatDecimal((float) (a.getAccountBalance() + a.getRewardMoney() + a.getEarning()
                + a.getMoneyWithdraw() + a.getOverdue() + a.getXcbTotalMoney())), text(mine, R.id.label_amount));

        // Each pair is a view id and its target: tag_ entries must equal the started
        // SettingActivity tag, while the rest must be the end of the web URL.
        Object[][] links = {{R.id.iv_userImg, "tag_setting"}, {R.id.iv_setting, "tag_more_setting"}, {R.id.iv_sys_msg, "tag_sys_msg"},
                {R.id.tv_invite_friends, "/phyt/wechat/user_invite.shtml"}, {R.id.tv_recharge, "/phyt/wechat/recharge.shtml"},
                {R.id.tv_withdrawal, "/phyt/wechat/withdraw.shtml"}, {R.id.tv_investment, "/phyt/wechat/account_invest.shtml"},
                {R.id.tv_backSection, "/phyt/wechat/account_refund.shtml"}, {R.id.tv_amount, "/phyt/wechat/account_asset.shtml"},
                {R.id.tv_finance_out, "/phyt/wechat/account_income_expense.shtml"}, {R.id.tv_card_box, "/phyt/wechat/card_box.shtml"}};
        for (Object[] link : links) {
            assertOpens(mine.findViewById((Integer) link[0]), (String) link[1]);
        }

        // coming back after another login reloads: vip 0 gets the default avatar
        login("newbie", "newbie1234");
        // Pausing and resuming makes the tab load again with the new session.
        controller.pause().resume();
        Wait.until(() -> "newbie,你好".equals(text(mine, R.id.tv_userName)) && "积分：0".equals(text(mine, R.id.tv_userGrade)));
        assertEquals(R.drawable.default_avatar, shadowOf(((android.widget.ImageView) mine.findViewById(R.id.iv_userImg)).getDrawable()).getCreatedFromResId());

        // pull to refresh with an ended session (1009) asks for the gesture again
        server.endSessions();
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) mine.findViewById(R.id.swipe_refresh_layout)).onRefresh();
        // The refusal clears gesture verification and starts GestureActivity in verify mode.
        Wait.until(() -> !App.getInstance().isGestureVerified());
        Intent verify = next();
        assertEquals(GestureActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("gesture_tag_verify", verify.getStringExtra("gesture_tag"));

        // a pull without network stops the spinner
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        android.support.v4.widget.SwipeRefreshLayout pull = (android.support.v4.widget.SwipeRefreshLayout) mine.findViewById(R.id.swipe_refresh_layout);
        pull.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull).onRefresh();
        assertFalse(pull.isRefreshing());
        controller.destroy();
    }

    @Test
    public void myInfoShowsTheServersRowsGestureRowVerifiesAndLogoutEndsTheSession() throws Exception {
        login("demouser", "demo1234");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        // Goes to the mine page without animation; the avatar then opens my info.
        pager.setCurrentItem(2, false);
        main.findViewById(R.id.iv_userImg).performClick();
        // next() reads from the application's shadow, so it sees starts made from any activity or
        // fragment.
        SettingActivity info = Robolectric.buildActivity(SettingActivity.class, next()).setup().get();
        // Waits until the server's rows have been filled in.
        Wait.until(() -> "VIP2".equals(text(info, R.id.tv_class)) && text(info, R.id.tvMobile).length() > 0);
        assertEquals("我的信息", info.titleView.getText().toString());
        assertEquals("张明", text(info, R.id.tvStatusCerter));
        // Verified identity and bank rows are not clickable; the unverified case below makes them
        // open the auth pages.
        assertFalse(info.findViewById(R.id.rlCerter).isClickable());
        assertEquals("中国工商银行\n（4567）", text(info, R.id.tvStatusBank));
        assertFalse(info.findViewById(R.id.rlBank).isClickable());
        assertEquals("13800000001", text(info, R.id.tvMobile));
        assertOpens(info.findViewById(R.id.rl_vip), "/phyt/wechat/vip_open.shtml");
        assertOpens(info.findViewById(R.id.rlMobile), "/phyt/wechat/user_mobile_check_update.shtml?mobile=13800000001");
        assertOpens(info.findViewById(R.id.rlLoginPassword), "/phyt/wechat/password_login_modify.shtml");
        assertOpens(info.findViewById(R.id.rlSafetyPassword), "/phyt/wechat/password_safe_modify.shtml");

        // the gesture row verifies the gesture on the server, then opens gesture set
        Settings.Secure.putString(info.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Stores gesture 0124 on the server directly; here state 1 is the success reply.
        assertEquals(1, RetrofitClient.createService(SessionService.class).setGesture(App.getInstance().getCacheCookie(), "0124",
                App.getInstance().getImei(), "android", "2").toBlocking().first().getState());
        info.findViewById(R.id.rlGesturePassword).performClick();
        GestureActivity gesture = Robolectric.buildActivity(GestureActivity.class, next()).setup().get();
        GestureVerifyFragment verify = (GestureVerifyFragment) gesture.getSupportFragmentManager().getFragments().get(0);
        // Completes the gesture without touch input, so the check against the stored gesture runs
        // straight away.
        verify.onGestureComplete("0124");
        Wait.until(gesture::isFinishing);
        Intent edit = next();
        assertEquals(GestureActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("gesture_tag_edit", edit.getStringExtra("gesture_tag"));
        // the same after the screen's view is made again (as from the back stack)
        Fragment page = info.getSupportFragmentManager().getFragments().get(0);
        // Detaching and attaching rebuilds the fragment's view, so the row's click handling must
        // be bound again to the new views.
        info.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        info.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        info.findViewById(R.id.rlGesturePassword).performClick();
        gesture = Robolectric.buildActivity(GestureActivity.class, next()).setup().get();
        ((GestureVerifyFragment) gesture.getSupportFragmentManager().getFragments().get(0)).onGestureComplete("0124");
        Wait.until(gesture::isFinishing);
        assertEquals("gesture_tag_edit", next().getStringExtra("gesture_tag"));

        // Logout clears the login state and mobile and finishes the screen; once the looper runs,
        // the main pager is back on page 0.
        info.findViewById(R.id.tvSafetyExit).performClick();
        assertEquals("已安全退出", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getInstance().isLoggedIn());
        assertEquals("", App.getInstance().getMobile());
        assertTrue(info.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        // After resume, moving to mine asks for login again, since the session is gone.
        controller.pause().resume();
        pager.setCurrentItem(2, false);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void myInfoOfAnUnverifiedUserOffersTheAuthPages() throws Exception {
        login("newbie", "newbie1234");
        SettingActivity info = open("tag_setting");
        // This account is an ordinary member with no verified identity or bank card.
        Wait.until(() -> "普通会员".equals(text(info, R.id.tv_class)) && text(info, R.id.tvMobile).length() > 0);
        assertEquals("未认证", text(info, R.id.tvStatusCerter));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ivCerterGo).getVisibility());
        assertEquals("未认证", text(info, R.id.tvStatusBank));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ivStatusBankGo).getVisibility());
        assertOpens(info.findViewById(R.id.rlCerter), "/phyt/wechat/account/auth_realname.shtml");
        assertOpens(info.findViewById(R.id.rlBank), "/phyt/wechat/user_bank_auth.shtml");
    }

    @Test
    public void aboutShowsVersionOpensItsPagesDialsAndChecksUpdate() throws Exception {
        login("demouser", "demo1234");
        SettingActivity about = open("tag_more_setting");
        assertEquals("当前版本：0.1.0", text(about, R.id.tv_status_cerper));
        assertOpens(about.findViewById(R.id.tv_Demo), "/phyt/wechat/about/js.shtml");
        assertOpens(about.findViewById(R.id.tv_dwr), "/phyt/wechat/news/ptgg.shtml");
        assertOpens(about.findViewById(R.id.tv_xgmm), "tag_qr_code");
        assertOpens(about.findViewById(R.id.rl_sys_msg), "tag_sys_msg");
        assertOpens(about.findViewById(R.id.rl_feedback), "tag_feed_back");

        // Contact shows an AlertDialog; its positive button starts ACTION_DIAL with a tel: URI,
        // which is only seen after idling.
        about.findViewById(R.id.tv_contact).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("400-000-0000"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // The update check is judged by a ProgressDialog appearing among all dialogs shown so far.
        about.findViewById(R.id.rl_detect).performClick();
        Wait.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog) return true;
            return false;
        });
    }

    @Test
    public void feedbackRejectsEmptyTextThenIsStoredAndCloses() throws Exception {
        login("demouser", "demo1234");
        SettingActivity feedback = open("tag_feed_back");
        feedback.findViewById(R.id.btn_confirm).performClick();
        assertEquals("意见为空额", ShadowToast.getTextOfLatestToast());
        // Real time passes between taps on btn_confirm, as it does again before the retry below.
        Thread.sleep(600);
        ((TextView) feedback.findViewById(R.id.et_feedback)).setText("希望增加短期产品");
        server.endSessions(); // an ended session keeps the screen and the text
        feedback.findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        // Nothing was stored while the session was ended.
        assertTrue(server.feedback().isEmpty());
        // After a new login the same text, kept in the field, is sent and stored.
        login("demouser", "demo1234");
        Thread.sleep(600);
        feedback.findViewById(R.id.btn_confirm).performClick();
        Wait.until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[10001: 希望增加短期产品]", server.feedback().toString());
    }

    @Test
    public void qrCodeButtonsSaveTheirImagesAsJpeg() throws Exception {
        // Marks external storage as mounted before any save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity qr = open("tag_qr_code");
        // Ids are kept as strings so each case fits one String array; they are parsed back per
        // case.
        String[][] cases = {{"" + R.id.btn_official_account, "example_weixin_server.jpg"}, {"" + R.id.btn_service_account, "example_weixin_subscription.jpg"}};
        for (String[] c : cases) {
            qr.findViewById(Integer.parseInt(c[0])).performClick();
            shadowOf(getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            File file = new File(QrCodeFragment.getSaveDirectory(), c[1]);
            // The first two bytes, 0xFF 0xD8, are the JPEG start-of-image marker, so the file was
            // written as JPEG.
            try (FileInputStream in = new FileInputStream(file)) {
                assertEquals(0xFF, in.read());
                assertEquals(0xD8, in.read());
            }
            assertEquals("图片已存至DICM/" + c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void investmentRecordsListTheUsersTendersUnderDateHeadersAndBackSectionTheEarningOnes() throws Exception {
        login("demouser", "demo1234");
        SettingActivity records = open("tag_invesment_record");
        assertEquals("投资记录", records.titleView.getText().toString());
        // The list is looked up through the page view, which only exists once the pager has made
        // it.
        Wait.until(() -> list(records, 0) != null && list(records, 0).getAdapter().getItemCount() == 4 + 1); // rows + footer
        RecyclerView incoming = list(records, 0);
        // The sticky header decoration is the list's first decoration; getHeaderView gives the
        // header for each row position, and rows from the same day share a date.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) incoming.getItemDecorationAt(0);
        String[] dates = {"2016年06月20日", "2016年06月20日", "2016年06月12日", "2016年05月28日"};
        for (int i = 0; i < dates.length; i++) {
            assertEquals(dates[i], ((TextView) headers.getHeaderView(incoming, i).findViewById(R.id.title)).getText().toString());
        }
        ((ViewPager) records.findViewById(R.id.mViewPager)).setCurrentItem(1, false);
        // Page 1 has its own list, which is filled after the pager moves to it.
        Wait.until(() -> list(records, 1).getAdapter().getItemCount() == 3 + 1);

        SettingActivity back = open("tag_back_section");
        assertEquals("回款记录", back.titleView.getText().toString());
        RecyclerView list = (RecyclerView) back.findViewById(R.id.recyclerview);
        // Also waits for child views, since getChildAt(0) needs a laid-out row.
        Wait.until(() -> list.getAdapter().getItemCount() == 4 + 1 && list.getChildCount() > 0);
        View newest = list.getChildAt(0); // 10000 in 31002 (11.2 %, 6 months) on 2016-06-20 14:05
        assertEquals("2016年06月20日", text(newest, R.id.tv_month));
        assertEquals("10000.00", text(newest, R.id.tv_principal));
        // 10000 × 11.2 % × 6/12 = 560.00.
        assertEquals("560.00", text(newest, R.id.tv_interest));
    }

    /** The list of the investment record page (the pager adds page 0's view first, then page 1's). */
    private static RecyclerView list(SettingActivity activity, int page) {
        // Returns null while the page's view has not yet been added, which the waits above rely
        // on.
        View view = ((ViewPager) activity.findViewById(R.id.mViewPager)).getChildAt(page);
        return view == null ? null : (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    /** A server login as the login screen does it: cookies from do_login, uid and name from check_session; gesture verified. */
    private static void login(String name, String password) {
        HomeJobsTest.login(name, password);
        App.getInstance().setGestureVerified(true);
    }

    private static SettingActivity open(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("tag_intent", tag);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * Each call consumes one started intent, so the calls must match the starts in order.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the view; the started screen is SettingActivity with the tag, or a web page whose URL ends as given. */
    private static void assertOpens(View view, String target) {
        // 600 ms of idle before the click lets the click debouncer accept it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = next();
        // Tag screens carry tag_intent and web pages carry web_url; the message below shows both
        // the expected and the actual value.
        String got = intent.hasExtra("tag_intent") ? intent.getStringExtra("tag_intent") : intent.getStringExtra("web_url");
        // Tag targets must match exactly, while for URLs only the ending is compared.
        assertTrue(target + " <> " + got, target.startsWith("tag_") ? target.equals(got) : got.endsWith(target));
    }

    static View pageOf(MainActivity main, Class<?> type) {
        // Returns the view of the first fragment of that type, or null if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /**
     * Reads within a fragment's view, for ids that appear on several pages; the overload below
     * reads from the whole activity.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
