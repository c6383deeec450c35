/*
 * End-to-end tests of GestureActivity in set and verify modes under Robolectric. Each test starts
 * StubServer, logs in through HomeJobsTest.login and opens the screen with a gesture_tag extra
 * naming the mode. Patterns are drawn by dispatching synthetic touches placed with the same
 * geometry GestureDrawline uses. Outcomes are read from the tip text, toasts, the JumpEvents
 * collected from EventBus, App state and direct SessionService calls. Wait.until drains the main
 * looper while replies arrive.
 */
package phyt.android.com.phyt.gesture;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.api.SessionService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JsonObject;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.module.more.ui.GestureActivity;
import phyt.android.com.phyt.net.RetrofitClient;
import phyt.android.com.phyt.util.rxbus.EventBus;
import phyt.stub.server.StubServer;
import retrofit2.Response;
import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phyt.android.com.phyt.home.HomeJobsTest.login;

/** Gesture set and verify: drawn with touches on GestureContentView, checked by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GestureJobsTest {
    private StubServer server;
    /**
     * JumpEvents posted during the test, in order; events.get(0) is the first.
     */
    private final List<JumpEvent> events = new ArrayList<>();
    private Subscription listener;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        // Subscribed before each test and unsubscribed in tearDown, so later tests never add to a
        // stale list.
        listener = EventBus.getInstance().toObservable(JumpEvent.class).subscribe(events::add);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper(); // lets ButterKnife's click debouncer re-enable itself
        listener.unsubscribe();
        server.stop();
        // Removes the phyt.server system property so it cannot carry into later tests.
        System.clearProperty("phyt.server");
    }

    /** Set, as login hands over to it: two equal drawings go to the server, which then accepts the gesture. */
    @Test
    public void setGestureAfterLogin() throws Exception {
        login("newbie", "newbie1234");
        // The JumpEvent travels as the gesture_event_tag extra.
        GestureActivity screen = gesture("gesture_tag_edit", new JumpEvent("main", 2));
        assertEquals(R.style.GestureTheme, screen.getThemeResId());
        // The first drawing moves the screen to the confirm step, and an identical second drawing
        // completes the set.
        draw(screen, "14789");
        assertEquals("请再次滑动手势密码", tip(screen));
        draw(screen, "14789");
        // Completion waits for the server's reply, so the test polls until the activity finishes.
        Wait.until(screen::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.get(0).isSuccess());
        // The server now accepts the drawn pattern for gesture login, answering with state 1.
        assertEquals(1, gestureLogin("14789").body().getState());
    }

    /** Verify, from the mine tab while the gesture is not verified: the server's cookies are kept and the mine tab stays. */
    @Test
    public void verifyFromMineTabShowsMine() throws Exception {
        login("demouser", "demo1234");
        // Stores the gesture with the server first, so the verify drawing has a pattern to match.
        setGesture("1235");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the mine tab while the gesture is unverified starts GestureActivity; next(main)
        // picks up that intent.
        main.findViewById(R.id.rl_mine).performClick();
        GestureActivity screen = Robolectric.buildActivity(GestureActivity.class, next(main)).setup().get();
        draw(screen, "1235");
        Wait.until(screen::isFinishing);
        assertEquals("手势验证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getInstance().isGestureVerified());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertTrue(events.get(0).isSuccess());
        assertEquals(2, events.get(0).getJumpId());
        String cookie = App.getInstance().getCacheCookie();
        assertTrue(cookie, cookie.contains("cookie_user_id=10001;"));
        // The cached cookie is sent to checkSession, which must answer with state 0.
        assertEquals(0, RetrofitClient.createService(SessionService.class).checkSession(cookie).toBlocking().first().getState());
        // The session cookie must also have reached the CookieManager for the app's web domain.
        assertTrue(CookieManager.getInstance().getCookie(".finance-app.example").contains("JSESSIONID="));
    }

    /** Set: short drawing, first step, mismatch (stays on step two), reset, and a server refusal. */
    @Test
    public void setRules() throws Exception {
        login("newbie", "newbie1234");
        GestureActivity screen = gesture("gesture_tag_edit", null);
        TextView reset = (TextView) screen.findViewById(R.id.text_reset);
        assertEquals("请设置手势密码", tip(screen));
        // Reset stays unclickable until a first drawing has been accepted.
        assertFalse(reset.isClickable());
        // Three points is below the four-point minimum, so the screen stays on the first step.
        draw(screen, "123");
        assertEquals("最少链接4个点, 请重新输入", tip(screen));
        draw(screen, "1236");
        assertEquals("请再次滑动手势密码", tip(screen));
        assertEquals("重新设置手势密码", reset.getText().toString());
        // A different second drawing gives the mismatch tip and starts an animation on the tip
        // view.
        draw(screen, "1239");
        assertEquals("与上一次绘制不一致，请重新绘制", tip(screen));
        assertFalse(shadowOf((View) screen.findViewById(R.id.text_tip)).getAnimations().isEmpty());
        // The screen still compares against 1236 from the first step, so drawing 1239 again also
        // mismatches.
        draw(screen, "1239");
        assertEquals("与上一次绘制不一致，请重新绘制", tip(screen));
        // Reset returns to the first step and makes the reset link unclickable again.
        reset.performClick();
        assertEquals("请设置手势密码", tip(screen));
        assertFalse(reset.isClickable());
        draw(screen, "1239");
        // With server sessions ended, the set request fails: the failure text appears, the screen
        // stays open and no JumpEvent is posted.
        server.endSessions();
        draw(screen, "1239");
        Wait.until(() -> hasText(screen.getWindow().getDecorView(), "设置失败"));
        assertFalse(screen.isFinishing());
        assertTrue(events.isEmpty());
    }

    /** Verify: short drawing, wrong ones counted with the shake, the fifth failure logs out; forget / other open login; back returns the tab. */
    @Test
    public void verifyRules() throws Exception {
        login("demouser", "demo1234");
        setGesture("1235");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_mine).performClick();
        GestureActivity screen = Robolectric.buildActivity(GestureActivity.class, next(main)).setup().get();
        screen.finish(); // what back does on a device (Robolectric's onBackPressed skips the finish() override)
        // Leaving without verifying puts the main pager back on page 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        // Drops the event from that exit, so events.get(0) below comes from the verify run.
        events.clear();

        screen = gesture("gesture_tag_verify", new JumpEvent("main", 0));
        draw(screen, "12");
        assertEquals("最少链接4个点, 请重新输入", tip(screen));
        // 5321 holds the stored points in reverse order, so the server rejects it; the tip shows
        // the running count. Each loop waits for the progress dialog to close so the next drawing
        // does not land on a busy screen.
        for (int i = 1; i <= 4; i++) {
            draw(screen, "5321");
            String shown = "密码错误,输错" + i + "次";
            // An effectively final copy that the lambda can capture.
            GestureActivity verify = screen;
            Wait.until(() -> tip(verify).equals(shown) && !loading());
        }
        assertFalse(shadowOf((View) screen.findViewById(R.id.text_tip)).getAnimations().isEmpty());
        // The fifth wrong drawing finishes the screen, opens LoginActivity, logs out and posts an
        // unsuccessful JumpEvent.
        draw(screen, "5321");
        Wait.until(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
        assertFalse(App.getInstance().isLoggedIn());
        assertFalse(events.get(0).isSuccess());

        // Both the forget link and the other-account link must finish the screen and start
        // LoginActivity.
        for (int link : new int[]{R.id.text_forget, R.id.text_other}) {
            screen = gesture("gesture_tag_verify", null);
            screen.findViewById(link).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
        }
    }

    /**
     * Stores the gesture through the API with the cached cookie and asserts state 1.
     */
    private static void setGesture(String gesture) {
        assertEquals(1, RetrofitClient.createService(SessionService.class)
                .setGesture(App.getInstance().getCacheCookie(), gesture, App.getInstance().getImei(), "android", "2").toBlocking().first().getState());
    }

    /**
     * Tries a gesture login directly, to check what the server holds after a set.
     */
    private static Response<JsonObject> gestureLogin(String gesture) {
        return RetrofitClient.createService(SessionService.class)
                .gestureLogin(gesture, App.getInstance().getImei(), App.getInstance().getUid(), "2").toBlocking().first();
    }

    /**
     * gesture_tag picks the mode; the event may be null when no JumpEvent is expected.
     */
    private static GestureActivity gesture(String tag, JumpEvent event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class)
                .putExtra("gesture_tag", tag).putExtra("gesture_event_tag", event);
        return Robolectric.buildActivity(GestureActivity.class, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String tip(Activity screen) {
        return ((TextView) screen.findViewById(R.id.text_tip)).getText().toString();
    }

    /**
     * True while any ProgressDialog is showing, which marks a request still in flight.
     */
    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Touches the points of the gesture (digits 1-9, rows from the top) on the screen's pattern view and lifts. */
    private static void draw(Activity screen, String gesture) {
        // The pattern view is taken as the first child of gesture_container.
        View pattern = ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0);
        // Uses the same cell geometry as GestureDrawline, so each touch lands on a point's centre;
        // digit '5' becomes index 4, the middle of the grid.
        float cell = Math.min(pattern.getWidth(), pattern.getHeight()) / 3f;
        long time = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        // Runs one extra pass: index 0 is DOWN, the others are MOVE, and the last pass is UP at
        // the final point's coordinates. "1235" gives DOWN on 1, MOVE to 2, 3 and 5, then UP on 5.
        for (int i = 0; i <= gesture.length(); i++) {
            if (i < gesture.length()) {
                int point = gesture.charAt(i) - '1';
                x = (pattern.getWidth() - 3 * cell) / 2 + cell * (point % 3 + 0.5f);
                y = (pattern.getHeight() - 3 * cell) / 2 + cell * (point / 3 + 0.5f);
            }
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < gesture.length() ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // Touches jump straight between listed points with nothing in between, so a point
            // passed over is never hit; "1239" goes from 3 to 9 without touching 6.
            pattern.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        }
    }
}
