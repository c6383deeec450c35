/*
 * Drives RegisterActivity under Robolectric against a StubServer that is started fresh for each
 * test. The first test goes from the login screen through captcha, SMS code and password to a
 * logged-in user and the gesture-setting screen. The second test feeds bad input one field at a
 * time and checks the message that tv_login_notify shows. An SMS is simulated by setting the
 * static body of the Sms provider and notifying the inbox URI, which the screen observes so it can
 * fill its code field. The Sms body and App's login state are shared statics, so the steps depend
 * on the order they are written in.
 */
package phyt.android.com.phyt.login;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.login.ui.RegisterActivity;
import phyt.android.com.phyt.module.more.ui.GestureActivity;
import phyt.stub.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phyt.android.com.phyt.login.LoginJobsTest.click;
import static phyt.android.com.phyt.login.LoginJobsTest.logged;
import static phyt.android.com.phyt.login.LoginJobsTest.seed;
import static phyt.android.com.phyt.login.LoginJobsTest.type;

/** Registration by phone against the server stand-in: the job from the login screen, then the checks and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    /**
     * Created per test in up; stopped in down, which then clears the phyt.server system property
     * so no setting is left behind for the next test.
     */
    StubServer server;

    @Before
    public void up() throws Exception {
        server = StubServer.startForApp();
    }

    @After
    public void down() {
        server.stop();
        System.clearProperty("phyt.server");
    }

    /** The phone's SMS store: one inbox message. */
    public static class Sms extends ContentProvider {
        /**
         * Static, so receiveSms can set it without holding a provider instance. Every query
         * returns it as the single row, and it is null until a test sets it.
         */
        static String body;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and sort order: any query on the sms authority yields one
         * row in a body column, so the screen reads the latest message whatever it asks for.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"body"});
            c.addRow(new Object[]{body});
            return c;
        }
        /**
         * The write and type methods do nothing; they return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** An SMS arrives: the SMS store tells its observers. */
    static void receiveSms(Activity a, String body) {
        // The body must be set before the notify, because observers query the provider in response
        // and would otherwise read the previous message.
        Sms.body = body;
        a.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
    }

    @Test
    public void registerFromLoginLogsInAndOpensGestureSetting() throws Exception {
        Robolectric.setupContentProvider(Sms.class, "sms");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_register);
        // Builds the register screen from the intent the login screen actually started, so it
        // receives whatever extras login put in that intent.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        RegisterActivity reg = screen.get();
        type(reg, R.id.actvPhone, "13900000009");
        // The captcha answer comes from the server for this screen's seed, so it is correct by
        // construction.
        type(reg, R.id.editImgCode, server.captcha(seed(reg)));
        click(reg, R.id.tvGetCode);
        TextView getCode = (TextView) reg.findViewById(R.id.tvGetCode);
        // The ')重发' suffix on the countdown label marks the send as accepted; the server's code is
        // only read after that point.
        Wait.until(() -> getCode.getText().toString().endsWith(")重发"));
        String code = server.smsCode("13900000009");
        // The code sits inside surrounding text, so the screen must pick it out of the message
        // rather than take the whole body.
        receiveSms(reg, "【安泰】您的验证码是" + code + "，两分钟内有效");
        Wait.until(() -> code.equals(text(reg, R.id.editCode)));
        // Focus is placed on the password field before typing; the tear-down further down relies
        // on a focused field being present when the screen goes.
        reg.findViewById(R.id.actvPwd).requestFocus();
        type(reg, R.id.actvPwd, "pass1234");
        click(reg, R.id.actionLogin);
        // Registration logs the user in by itself, and the stored username is the phone number
        // with a p in front.
        Wait.until(() -> App.getInstance().isLoggedIn());
        assertEquals("p13900000009", App.getInstance().getUsername());
        assertTrue(login.isFinishing());
        // The success popup is the application's latest PopupWindow, and the child at index 1
        // holds the message text.
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("注册成功\n点击对勾设置手势密码", ((TextView) popup.getChildAt(1)).getText().toString());
        popup.findViewById(R.id.pop_two_diaplay_iv).performClick();
        // Two seconds of main-looper time let the delayed work after the tick run; then the screen
        // finishes and starts GestureActivity in edit mode.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(reg.isFinishing());
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(GestureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gesture_tag_edit", next.getStringExtra("gesture_tag"));
        screen.pause().stop().destroy(); // the focused field loses its focus as the finished screen goes
        assertFalse(logged("pass1234"));
    }

    @Test
    public void checksAndServerRefusals() throws Exception {
        // getCode and submit return the notice text as it is right after the click, so local
        // checks are read directly; only cases that reach the server go through reply.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("手机号未填", getCode(reg, "", ""));
        assertEquals("手机号格式不正确", getCode(reg, "1390000", ""));
        assertEquals("图形验证码未填", getCode(reg, "13900000008", ""));
        assertEquals("图形验证码格式不正确", getCode(reg, "13900000008", "abc"));
        // ZZZ1 passes the local format check but is the wrong answer, so the refusal comes from
        // the server and reply waits for it.
        assertEquals("图形验证码不正确", reply(reg, () -> getCode(reg, "13900000008", "ZZZ1")));
        assertEquals(0, reg.findViewById(R.id.ivUserCode).getTag()); // marked for clearing
        // 13800000001 already has an account, so even a correct captcha gets the duplicate-number
        // refusal.
        assertEquals("手机号码已存在", reply(reg, () -> getCode(reg, "13800000001", server.captcha(seed(reg)))));
        getCode(reg, "13900000008", server.captcha(seed(reg)));
        Wait.until(() -> text(reg, R.id.tvGetCode).endsWith(")重发"));
        assertEquals(1, shadowOf(reg.getContentResolver()).getContentObservers(Uri.parse("content://sms/")).size()); // one per screen, not per tap
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A second screen asking for the same number within the waiting period is refused by the
        // server, which keeps the timer per number rather than per screen.
        assertEquals("等待120秒后在重试", reply(again, () -> getCode(again, "13900000008", server.captcha(seed(again)))));

        // The submit checks run on the first screen, which still holds a phone number with a code
        // already sent.
        assertEquals("用户密码未填", submit(reg, "", ""));
        assertEquals("用户密码格式不正确", submit(reg, "12345", ""));
        assertEquals("手机验证码未填", submit(reg, "pass1234", ""));
        assertEquals("手机验证码格式不正确", submit(reg, "pass1234", "123"));
        // ivUserMobileCode is tagged 2 after the failed SMS-code checks.
        assertEquals(2, reg.findViewById(R.id.ivUserMobileCode).getTag());
        assertEquals(1, reg.findViewById(R.id.ivUserCode).getTag()); // the captcha keeps its own mark
        // A two-character referrer fails its format check; the field is emptied again so the later
        // cases pass it.
        type(reg, R.id.actvRecommenedUsername, "12");
        assertEquals("推荐人格式不正确", submit(reg, "pass1234", "123456"));
        type(reg, R.id.actvRecommenedUsername, "");
        // The first tap on ivProtocol withdraws agreement, which produces the refusal; the second
        // tap restores it.
        click(reg, R.id.ivProtocol);
        assertEquals("用户未同意安泰服务协议", submit(reg, "pass1234", "123456"));
        click(reg, R.id.ivProtocol);
        // Picks whichever of the two six-digit codes differs from the real one, so the server is
        // certain to refuse it.
        String wrong = server.smsCode("13900000008").equals("123456") ? "654321" : "123456";
        assertEquals("手机验证码认证失败", reply(reg, () -> submit(reg, "pass1234", wrong)));
        // After the refusal, actionLogin is clickable again, so a failed request leaves the form
        // usable.
        assertTrue(reg.findViewById(R.id.actionLogin).isClickable());
        type(reg, R.id.actvPhone, "13800000002");
        // A number that already has an account, entered after the code was sent, is refused by the
        // server at submit.
        assertEquals("手机号码已存在", reply(reg, () -> submit(reg, "pass1234", wrong)));
        assertTrue(!App.getInstance().isLoggedIn());
    }

    /**
     * Like Runnable, but it returns the immediate notice text and may throw the checked exceptions
     * that the helpers declare.
     */
    interface Action {
        String run() throws Exception;
    }

    /** Runs the action, then waits for the server's reply in the notice bar. */
    static String reply(Activity a, Action action) throws Exception {
        TextView notify = (TextView) a.findViewById(R.id.tv_login_notify);
        // Clearing the bar first makes length() > 0 a reliable sign of a new message. If the
        // action's click shows a local message straight away, that message is returned without
        // waiting.
        notify.setText("");
        action.run();
        Wait.until(() -> notify.length() > 0);
        return notify.getText().toString();
    }

    /**
     * Types both fields, taps tvGetCode and returns the notice as it stands right after the click:
     * a local check result, or the empty or previous text if the request went to the server.
     */
    static String getCode(Activity a, String phone, String captcha) throws Exception {
        type(a, R.id.actvPhone, phone);
        type(a, R.id.editImgCode, captcha);
        click(a, R.id.tvGetCode);
        return text(a, R.id.tv_login_notify);
    }

    /**
     * Same pattern as getCode for the submit button; server answers need reply.
     */
    static String submit(Activity a, String password, String smsCode) throws Exception {
        type(a, R.id.actvPwd, password);
        type(a, R.id.editCode, smsCode);
        click(a, R.id.actionLogin);
        return text(a, R.id.tv_login_notify);
    }

    /**
     * Casts to TextView, so an id missing from the screen throws NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
