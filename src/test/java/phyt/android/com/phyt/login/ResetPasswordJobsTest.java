/*
 * Runs the password reset in SettingActivity, opened with tag_intent set to tag_frorget, against a
 * StubServer that is started per test. In step one, phone, captcha and SMS code are submitted with
 * btn_next; once the server accepts the code, the same activity shows the two password fields. In
 * step two the same btn_next submits the new password. The first test checks the result by logging
 * in through AccountService directly. The second walks through each local check and server refusal
 * in order, since the password fields only exist after step one has passed. The tap, type and SMS
 * helpers are shared with LoginJobsTest and RegisterJobsTest.
 */
package phyt.android.com.phyt.login;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.api.AccountService;
import phyt.android.com.phyt.module.more.ui.SettingActivity;
import phyt.android.com.phyt.net.RetrofitClient;
import phyt.stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static phyt.android.com.phyt.login.LoginJobsTest.click;
import static phyt.android.com.phyt.login.LoginJobsTest.logged;
import static phyt.android.com.phyt.login.LoginJobsTest.seed;
import static phyt.android.com.phyt.login.LoginJobsTest.type;
import static phyt.android.com.phyt.login.RegisterJobsTest.receiveSms;
import static phyt.android.com.phyt.login.RegisterJobsTest.reply;
import static phyt.android.com.phyt.login.RegisterJobsTest.text;

/** The native password reset (SettingActivity "tag_frorget"): step one checks phone, captcha and SMS code, step two stores the new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobsTest {
    /**
     * An account that already exists on the server. Both tests work on its password, and login
     * below always uses this number.
     */
    static final String PHONE = "13800000002";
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

    static Intent intent() {
        // The extra must match the screen's tag exactly as it is spelled.
        return new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("tag_intent", "tag_frorget");
    }

    static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, intent()).setup().get();
    }

    /** Asks for the SMS code with the right captcha and waits for the countdown. */
    void sendCode(SettingActivity s) throws Exception {
        type(s, R.id.actv_phone, PHONE);
        type(s, R.id.edit_img_code, server.captcha(seed(s)));
        click(s, R.id.tv_get_code);
        // The countdown suffix signals that the send went through, so server.smsCode has a code
        // for PHONE after this returns.
        Wait.until(() -> text(s, R.id.tv_get_code).endsWith(")重发"));
    }

    static int login(String password) {
        // Calls the login endpoint synchronously through toBlocking().first(), without going
        // through any screen. Here state 0 means success and 9999 means a refused password.
        return RetrofitClient.createService(AccountService.class).login("", PHONE, password, "").toBlocking().first().body().getState();
    }

    @Test
    public void resetThenTheNewPasswordLogsIn() throws Exception {
        // The Sms provider must be registered before the screen is built, so the screen's observer
        // and query reach it.
        Robolectric.setupContentProvider(RegisterJobsTest.Sms.class, "sms");
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class, intent()).setup();
        SettingActivity s = screen.get();
        sendCode(s);
        String code = server.smsCode(PHONE);
        // Uses a different message wording from the registration test, so code extraction is not
        // tied to one format.
        receiveSms(s, "验证码：" + code);
        Wait.until(() -> code.equals(text(s, R.id.edit_code)));
        // A field holds focus when the screen is later torn down; see the comment at destroy.
        s.findViewById(R.id.edit_code).requestFocus();
        click(s, R.id.btn_next);
        // actv_pwd is absent until step two's layout is shown, so its appearance marks the change
        // of step.
        Wait.until(() -> s.findViewById(R.id.actv_pwd) != null);
        type(s, R.id.actv_pwd, "fresh123");
        s.findViewById(R.id.actv_pwd_two).requestFocus();
        type(s, R.id.actv_pwd_two, "fresh123");
        click(s, R.id.btn_next);
        Wait.until(s::isFinishing);
        screen.pause().stop().destroy(); // the focused field loses its focus as the finished screen goes
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(logged(code));
        // The new password logs in with state 0, while the previous one now gets 9999.
        assertEquals(0, login("fresh123"));
        assertEquals(9999, login("newbie1234"));
    }

    @Test
    public void checksAndServerRefusals() throws Exception {
        SettingActivity s = open();
        assertEquals("手机号未填", getCode(s, "", ""));
        assertEquals("手机号格式不正确", getCode(s, "1380000", ""));
        assertEquals("图形验证码未填", getCode(s, PHONE, ""));
        assertEquals("图形验证码格式不正确", getCode(s, PHONE, "abc"));
        assertEquals("图形验证码不正确", reply(s, () -> getCode(s, PHONE, "ZZZ1")));
        // From here a real code is pending, so the step-one checks that follow run against it.
        sendCode(s);
        assertEquals("手机验证码未填", next(s, ""));
        assertEquals("手机验证码格式不正确", next(s, "123"));
        // Chooses whichever six-digit code differs from the real one, so the server's refusal is
        // certain.
        String wrong = server.smsCode(PHONE).equals("123456") ? "654321" : "123456";
        assertEquals("手机验证码错误", reply(s, () -> next(s, wrong)));
        // A refused code leaves btn_next usable and keeps the screen on step one.
        assertTrue(s.findViewById(R.id.btn_next).isClickable());
        assertNull(s.findViewById(R.id.actv_pwd));
        // The real code moves the screen to step two. next returns before the server answers,
        // hence the wait.
        next(s, server.smsCode(PHONE));
        Wait.until(() -> s.findViewById(R.id.actv_pwd) != null);

        assertEquals("密码未填", submit(s, "", ""));
        assertEquals("密码格式不正确", submit(s, "12345", ""));
        // An empty confirmation shows the same message as an empty password.
        assertEquals("密码未填", submit(s, "fresh123", ""));
        assertEquals("两次输入的密码不一致", submit(s, "fresh123", "fresh124"));
        assertNotNull(s.findViewById(R.id.actv_pwd_two).getAnimation()); // the confirmation field shakes
        // None of the refused submits changed the password: the previous one still logs in with
        // state 0.
        assertEquals(0, login("newbie1234"));
    }

    /**
     * Returns the notice text right after the click, which is only the local check result.
     */
    static String getCode(SettingActivity s, String phone, String captcha) throws Exception {
        type(s, R.id.actv_phone, phone);
        type(s, R.id.edit_img_code, captcha);
        click(s, R.id.tv_get_code);
        return text(s, R.id.tv_login_notify);
    }

    static String next(SettingActivity s, String smsCode) throws Exception {
        type(s, R.id.edit_code, smsCode);
        click(s, R.id.btn_next);
        return text(s, R.id.tv_login_notify);
    }

    /**
     * btn_next serves step two as well; the returned text is that of the local check.
     */
    static String submit(SettingActivity s, String password, String again) throws Exception {
        type(s, R.id.actv_pwd, password);
        type(s, R.id.actv_pwd_two, again);
        click(s, R.id.btn_next);
        return text(s, R.id.tv_login_notify);
    }
}
