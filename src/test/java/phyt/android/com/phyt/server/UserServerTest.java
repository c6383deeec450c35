/*
 * Drives the account flows end to end against the inherited server. Presenters are built on views
 * from view(...), and await(...) waits for the named view callback; the element read from its
 * result carries the message or code being checked. Where no presenter covers a case,
 * AccountService and SessionService from RetrofitClient are called directly and read with
 * toBlocking().first(). server.captcha and server.smsCode supply the codes the server expects, and
 * server.endSessions drops every session. App.getInstance() holds the uid, username and cookie
 * that a login leaves behind, and later steps read them from there.
 */
package phyt.android.com.phyt.server;

import org.junit.Test;

import phyt.android.com.phyt.api.AccountService;
import phyt.android.com.phyt.api.SessionService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.module.login.contract.LoginView;
import phyt.android.com.phyt.module.login.contract.PhoneRegisterView;
import phyt.android.com.phyt.module.login.contract.RegisterView;
import phyt.android.com.phyt.module.login.presenter.LoginPresenterImpl;
import phyt.android.com.phyt.module.login.presenter.PhoneRegisterPresenterImpl;
import phyt.android.com.phyt.module.login.presenter.RegisterPresenterImpl;
import phyt.android.com.phyt.module.more.presenter.GesturePresenter;
import phyt.android.com.phyt.net.RetrofitClient;

import static org.junit.Assert.assertEquals;

/** Users on the stand-in server: register, login, captcha, sessions, gesture, password reset. */
public class UserServerTest extends ServerTest {

    @Test
    public void registerByPhoneThenLogin() throws Exception {
        PhoneRegisterPresenterImpl register = new PhoneRegisterPresenterImpl(view(PhoneRegisterView.class));
        // A wrong captcha stops the SMS request before any code is sent. The last argument, "11",
        // is the key the captcha was issued under, so the next call must fetch
        // server.captcha("11").
        register.sendSmsCode("13900000009", "0000", "11");
        assertEquals("图形验证码不正确", await("showStatus")[2]);
        register.sendSmsCode("13900000009", server.captcha("11"), "11");
        await("onCodeSent");
        // A wrong SMS code fails registration with the authentication-failed message and leaves
        // the number free for the real code that follows.
        register.register("13900000009", "pass1234", "bad", "");
        assertEquals("手机验证码认证失败", await("showStatus")[2]);
        // Registering with the code the server sent also logs the user in. The username becomes
        // the number with a "p" in front, so 13900000009 gives p13900000009.
        register.register("13900000009", "pass1234", server.smsCode("13900000009"), "");
        await("onLoginSuccess");
        assertEquals("p13900000009", App.getInstance().getUsername());
        // The new password also works for an ordinary login.
        logIn("13900000009", "pass1234");
        // Once the number is registered, it is refused a new SMS code with the number-exists
        // message, even when the captcha is correct.
        register.sendSmsCode("13900000009", server.captcha("11"), "11");
        assertEquals("手机号码已存在", await("showStatus")[2]);
    }

    @Test
    public void failedLoginsAreCountedAndAskForTheCaptchaFromTheThird() throws Exception {
        // This presenter login is failure 1, and the error shows it as state 9999, the message and
        // the count. The first direct call below is failure 2, and the next call returns 3.
        new LoginPresenterImpl(view(LoginView.class)).login("demouser", "wrong", "", "");
        assertEquals("9999:用户名或密码错误:1", await("showError")[0]);
        AccountService account = RetrofitClient.createService(AccountService.class);
        account.login("", "demouser", "wrong", "").toBlocking().first();
        assertEquals(3, account.login("", "demouser", "wrong", "").toBlocking().first().body().getLoginFailCount());
        // getLoginFailCount reads the same count, 3, without logging in.
        assertEquals(3, account.getLoginFailCount("demouser").toBlocking().first().getLoginFailCount());
        String code = server.captcha("7");
        // From the third failure the captcha is checked. The right password with a wrong captcha
        // under key "7" gives state 2010 and does not log in.
        assertEquals(2010, account.login("7", "demouser", "demo1234", "0000").toBlocking().first().body().getState());
        // The captcha still passes when lower-cased. A good login gives state 0 and resets the
        // count to 0.
        assertEquals(0, account.login("7", "demouser", "demo1234", code.toLowerCase()).toBlocking().first().body().getState());
        assertEquals(0, account.getLoginFailCount("demouser").toBlocking().first().getLoginFailCount());
    }

    @Test
    public void unknownAndEndedSessionsGiveTheExpiredState() throws Exception {
        SessionService session = RetrofitClient.createService(SessionService.class);
        // A session id the server never issued gives 1009, the same state that an ended session
        // gives below.
        assertEquals(1009, session.checkSession("cookie_user_id=10001;ci_session_id=unknown;").toBlocking().first().getState());
        logIn("demouser", "demo1234");
        // The cookie cached by the login is what baseInfo sends. It works (state 0) until
        // endSessions runs, and then the same cookie gives 1009.
        String cookie = App.getInstance().getCacheCookie();
        assertEquals("10001", App.getInstance().getUid());
        assertEquals(0, session.baseInfo(cookie).toBlocking().first().getState());
        server.endSessions();
        assertEquals(1009, session.baseInfo(cookie).toBlocking().first().getState());
    }

    @Test
    public void gestureIsSetThenVerifiedAndGivesANewSession() throws Exception {
        logIn("demouser", "demo1234");
        GesturePresenter gesture = new GesturePresenter(view(phyt.android.com.phyt.module.more.contract.GestureView.class));
        gesture.setGesture("0124");
        await("onGestureSuccess");
        // Sessions are ended so that only a successful verify can produce the session checked
        // below.
        server.endSessions();
        // A wrong pattern gives showError with "0".
        gesture.verifyGesture("0125");
        assertEquals("0", await("showError")[0]);
        gesture.verifyGesture("0124");
        await("onGestureSuccess");
        // The cookie cached after the verify names demouser, so a correct gesture logs the user
        // back in.
        SessionService session = RetrofitClient.createService(SessionService.class);
        assertEquals("demouser", session.checkSession(App.getInstance().getCacheCookie()).toBlocking().first().getUname());
        // Under another uid the right pattern is refused with "1" instead of "0", so the gesture
        // is tied to uid 10001.
        App.getInstance().setUid("10002");
        gesture.verifyGesture("0124");
        assertEquals("1", await("showError")[0]);
    }

    @Test
    public void passwordResetIsTakenByTheNextLogin() throws Exception {
        // RegisterPresenterImpl serves the reset flow here: an SMS code for an existing number, a
        // check of that code, then the new password.
        RegisterPresenterImpl reset = new RegisterPresenterImpl(view(RegisterView.class));
        reset.requestSmsCode("13800000002", server.captcha("5"), "5");
        await("onCodeSent");
        reset.verifyCode("13800000002", "bad");
        assertEquals("手机验证码错误", await("showStatus")[2]);
        reset.verifyCode("13800000002", server.smsCode("13800000002"));
        await("onCodeVerified");
        // checkPhoneAvailable takes the new password here and answers with onCodeVerified a second
        // time.
        reset.checkPhoneAvailable("newpass99");
        await("onCodeVerified");
        AccountService account = RetrofitClient.createService(AccountService.class);
        // The old password of newbie, the account on that number, now fails with 9999, and logIn
        // with the new password succeeds.
        assertEquals(9999, account.login("", "newbie", "newbie1234", "").toBlocking().first().body().getState());
        logIn("newbie", "newpass99");
    }
}
