/*
 * Checks the login screen's jobs against a StubServer: opening it from the mine tab, its checks
 * before sending, server errors, and the captcha that appears after three wrong passwords. Helpers
 * type by setting field text and tap through click(), which runs the looper and then sleeps past
 * the screens' 500 ms tap throttle. sendAndWait clears the notify line and waits until a reply
 * writes to it. seed() and remake() reach into the screen's fragment at base_content, one by
 * reflection, the other by detaching and reattaching it. Other test classes call these static
 * helpers.
 */
package phyt.android.com.phyt.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.login.ui.RegisterActivity;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.module.more.ui.GestureActivity;
import phyt.stub.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login against the server stand-in: the job from the mine tab, then the screen's checks and the captcha rule. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    StubServer server;

    @Before
    public void up() throws Exception {
        // Each test gets its own server, so failed-login counts and captcha codes start fresh.
        server = StubServer.startForApp();
    }

    @After
    public void down() {
        server.stop();
        // One test points the app at an unreachable port through this property; clearing it keeps
        // later tests on the real server.
        System.clearProperty("phyt.server");
    }

    @Test
    public void loginFromMineTabLeavesForGestureSetting() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, tapping the mine tab starts the login screen; that very intent is used to
        // build it.
        main.findViewById(R.id.rl_mine).performClick();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        LoginActivity login = screen.get();
        type(login, R.id.actv_login_username, "13800000001");
        login.findViewById(R.id.edit_login_password).requestFocus();
        type(login, R.id.edit_login_password, "demo1234");
        login.findViewById(R.id.btn_login).performClick();
        // Login completes on its own thread, so the wait polls the App flag.
        Wait.until(() -> App.getInstance().isLoggedIn());
        // The screen stays up right after login to play its animation.
        assertFalse(login.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // the reveal animation, then the screen leaves
        assertTrue(login.isFinishing());
        assertEquals("成功", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(GestureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gesture_tag_edit", next.getStringExtra("gesture_tag"));
        // The event passed on carries jump id 2, the main screen's mine tab index, to return to
        // after the gesture is set.
        JumpEvent event = next.getParcelableExtra("gesture_event_tag");
        assertTrue(event.isSuccess());
        assertEquals(2, event.getJumpId());
        assertEquals("10001", App.getInstance().getUid());
        assertTrue(App.getInstance().getCacheCookie().contains("ci_session_id="));
        screen.pause().stop().destroy(); // the focused field loses its focus as the finished screen goes
        // The typed password appears nowhere in the device log.
        assertFalse(logged("demo1234"));
    }

    @Test
    public void checksBeforeSendingAndCaptchaAfterThreeFailures() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks run in order and the first one that fails sets the message; nothing reaches
        // the server.
        assertEquals("用户名未填写", submit(login, "", ""));
        assertEquals("用户名无效", submit(login, "123456", ""));
        assertEquals("密码未填写", submit(login, "abc123", ""));
        assertEquals("密码无效", submit(login, "abc123", "12345"));
        assertEquals("用户名或密码错误", sendAndWait(login, "demouser", "wrong123")); // the seed user's name passes the screen's rule
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a server failure the button text changes to the retry label.
        assertEquals("重试", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        for (int i = 1; i <= 3; i++) {
            // The earlier failure for another name does not count here, so failures are counted
            // per username; the captcha appears only after this name's third one.
            assertEquals(View.GONE, login.findViewById(R.id.ll_code).getVisibility());
            assertEquals("用户名或密码错误", sendAndWait(login, "13800000001", "wrong123"));
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());

        // a new screen learns the count from the server when the focus moves
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.actv_login_username, "13800000001");
        login.findViewById(R.id.edit_login_password).requestFocus();
        // An effectively final copy for use in the lambdas.
        LoginActivity l = login;
        Wait.until(() -> l.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        assertEquals("验证码未填写", submit(login, "13800000001", "demo1234"));
        // A code of the wrong form is rejected before sending.
        type(login, R.id.edit_code, "abc");
        assertEquals("验证码无效", submit(login, "13800000001", "demo1234"));
        String seed = seed(login);
        login.findViewById(R.id.iv_authcode).performClick();
        // Tapping the image loads a new one under a new seed.
        assertNotEquals(seed, seed(login));
        // The image stays disabled while it loads.
        Wait.until(() -> l.findViewById(R.id.iv_authcode).isEnabled());
        type(login, R.id.edit_code, "ZZZ1");
        assertEquals("验证码错误", sendAndWait(login, "13800000001", "demo1234"));
        // The server's code for the current seed, lowercased, is accepted, so case does not
        // matter.
        type(login, R.id.edit_code, server.captcha(seed(login)).toLowerCase());
        click(login, R.id.btn_login);
        Wait.until(() -> App.getInstance().isLoggedIn());
    }

    @Test
    public void captchaTappableAgainAfterAFailedLoad() throws Exception {
        System.setProperty("phyt.server", "http://127.0.0.1:1/"); // nothing listens: every image load fails
        Activity[] screens = {Robolectric.buildActivity(LoginActivity.class).setup().get(),
                Robolectric.buildActivity(RegisterActivity.class).setup().get(), ResetPasswordJobsTest.open()};
        int[] codeViews = {R.id.iv_authcode, R.id.authCodeView, R.id.iv_verify_code};
        for (int i = 0; i < screens.length; i++) {
            Activity a = screens[i];
            View code = a.findViewById(codeViews[i]);
            // Each screen's captcha view becomes clickable again and its spinner is hidden after
            // the failed load.
            Wait.until(() -> code.isClickable() && a.findViewById(R.id.pb_authcode).getVisibility() == View.GONE);
        }
    }

    @Test
    public void requestsAnsweredAfterTheViewIsMadeAgain() throws Exception {
        // The view is remade before the first request, so the reply must reach the newly made
        // view.
        LoginActivity login = remake(Robolectric.buildActivity(LoginActivity.class).setup().get());
        assertEquals("用户名或密码错误", sendAndWait(login, "demouser", "wrong123"));
        RegisterActivity reg = remake(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        // The register screen's code request goes through RegisterJobsTest's helpers.
        assertEquals("图形验证码不正确", RegisterJobsTest.reply(reg, () -> RegisterJobsTest.getCode(reg, "13900000008", "ZZZ1")));
    }

    /** The fragment manager takes the screen's view down and makes it again: its presenter stops, then starts. */
    static <A extends FragmentActivity> A remake(A a) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.base_content);
        // commitNow runs the detach and attach at once, so the view is remade before this returns.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        return a;
    }

    /** Whether the device log holds the text (typed fields must not be logged). */
    static boolean logged(String text) {
        // String.valueOf turns a null message into "null", so the match never throws.
        return ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains(text));
    }

    static String submit(Activity a, String user, String password) throws Exception {
        type(a, R.id.actv_login_username, user);
        type(a, R.id.edit_login_password, password);
        click(a, R.id.btn_login);
        // The notify line is read right after the tap, which is enough for the checks made before
        // sending.
        return ((TextView) a.findViewById(R.id.tv_login_notify)).getText().toString();
    }

    static String sendAndWait(Activity a, String user, String password) throws Exception {
        TextView notify = (TextView) a.findViewById(R.id.tv_login_notify);
        // Cleared first so the wait sees only the new reply.
        notify.setText("");
        submit(a, user, password);
        Wait.until(() -> notify.length() > 0);
        return notify.getText().toString();
    }

    /** A tap; the screens drop taps within 500 ms of the last one (throttleFirst, wall clock; ButterKnife until the looper runs). */
    static void click(Activity a, int id) throws Exception {
        shadowOf(getMainLooper()).idle();
        // 510 ms clears the 500 ms throttle on the wall clock; the idle before it lets click
        // bindings be set up.
        Thread.sleep(510);
        a.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The captcha seed the screen sent for its image (the stand-in keeps the code per seed). */
    static String seed(FragmentActivity a) throws Exception {
        Object fragment = a.getSupportFragmentManager().findFragmentById(R.id.base_content);
        // The lookup throws if the fragment has no field with this name.
        Field f = fragment.getClass().getDeclaredField("captchaSeed");
        f.setAccessible(true);
        return (String) f.get(fragment);
    }
}
