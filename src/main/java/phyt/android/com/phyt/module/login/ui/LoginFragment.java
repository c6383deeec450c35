/*
 * Drives the login screen by checking username, password and captcha input, showing a tick or
 * cross icon per field and a sliding notice bar, and passing valid input plus the current captcha
 * seed to the presenter. initViews wires text watchers, focus listeners and throttled click
 * streams, and each of them is given this fragment. The presenter answers through the LoginView
 * methods. Failure counts and errors set the shared codeRequired flag, which shows or hides the
 * captcha row, and navigateToHome records success and starts the reveal transition. Every error
 * reloads the captcha with a fresh seed, so attemptLogin sends the seed of the image requested
 * most recently.
 */
package phyt.android.com.phyt.module.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd.CircularProgressButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.image.ImageLoaderHelper;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.login.contract.LoginPresenter;
import phyt.android.com.phyt.module.login.contract.LoginView;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.RevealHelper;
import phyt.android.com.phyt.ui.Shaker;

/**
 * 登录
 *
 */
public class LoginFragment extends BaseFragment<LoginPresenter>
        implements LoginView {

    @BindView(R.id.actv_login_username)
    AutoCompleteTextView actvUsername;
    @BindView(R.id.edit_login_password)
    EditText editPassword;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.btn_login)
    CircularProgressButton btnLogin;
    @BindView(R.id.btn_forget)
    TextView btnForget;
    @BindView(R.id.btn_register)
    LinearLayout btnRegister;
    @BindView(R.id.ll_back)
    LinearLayout ivBack;
    @BindView(R.id.iv_user_code)
    ImageView ivUserCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    @BindView(R.id.ll_login_notify)
    LinearLayout ll_login_notify;
    @BindView(R.id.tv_login_notify)
    TextView tv_login_notify;
    /**
     * The icon next to the username. Its tag holds one of the state codes below, and onClick and
     * updateIcon read that tag to decide whether tapping the icon clears the field.
     */
    @BindView(R.id.iv_user_edit)
    ImageView ivUserEdit;
    @BindView(R.id.iv_user_pwd)
    ImageView ivUserPwd;

    @BindView(R.id.iv_authcode)
    ImageView authCodeView;
    @BindView(R.id.pb_authcode)
    ProgressBar mPbAuthcode;

    private Animation logoAnimation;
    private TranslateAnimation showCodeAnimation;
    private Animation hideCodeAnimation;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;

    /**
     * State codes stored as tags on the three field icons: no state, clear button shown, input
     * valid and input invalid. attemptLogin also uses them as per-field results, where -1 (the
     * same value as noTag) means that icon is left untouched.
     */
    private int noTag = -1;
    private int clearTag = 0;
    private int validTag = 1;
    private int invalidTag = 2;
    /**
     * The last username whose failure count was requested. It stops updateInputIcons from asking
     * again while the same valid name is checked again.
     */
    private String lastUsername;
    /**
     * A millisecond timestamp string that goes into both the captcha image request and the login
     * call. Every refreshCaptcha replaces it.
     */
    private String captchaSeed;

    /**
     * The target to jump to after login, read from the arguments. It may be null, and
     * navigateToHome checks for that.
     */
    JumpEvent jumpEvent;

    private Shaker shaker;
    /**
     * Held weakly so the fragment does not keep a finished activity alive. get() can return null
     * once that activity is gone.
     */
    private WeakReference<BaseActivity> activityRef;

    protected boolean loginSucceeded = false;

    /**
     * A single watcher instance shared by all three input fields.
     */
    private final TextWatcher textWatcher = new LoginTextWatcher(LoginFragment.this);

    /**
     * Reveals the captcha row by sliding it up from one row height below its final place (y goes
     * from 1.0 to 0.0 of its height) over 800 ms. The animation is built on first use and then
     * reused. Nothing happens if the row is already shown, so repeated calls do not restart the
     * slide.
     */
    private void showCodeField() {
        if (!llCode.isShown()) {
            if (showCodeAnimation == null) {
                showCodeAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                        Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                showCodeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                showCodeAnimation.setDuration(800);
            }
            llCode.startAnimation(showCodeAnimation);
            llCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showCodeField: it slides the row down by its own height and removes it from layout,
     * and only does so while the row is shown.
     */
    private void hideCodeField() {
        if (llCode.isShown()) {
            if (hideCodeAnimation == null) {
                hideCodeAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                        Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                hideCodeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                hideCodeAnimation.setDuration(800);
            }
            llCode.startAnimation(hideCodeAnimation);
            llCode.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void setPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Drops the captcha requirement before asking the presenter to check the session. A later
     * attemptLogin then skips the captcha checks until a failure count sets the requirement again.
     */
    @Override
    public void onLoginSuccess() {
        codeRequired = false;
        presenter.verifySession();
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Assumes the host activity is a BaseActivity. Any other host makes this cast throw
        // ClassCastException.
        activityRef = new WeakReference<>((BaseActivity)context);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            // Reads back the JumpEvent that newInstance stored under the same key.
            jumpEvent = bundle.getParcelable(LoginActivity.extraKey);
        }
    }

    /**
     * While active, it runs the logo animation, sets the button to progress 50, which shows a
     * spinning ring because initViews turned on indeterminate mode, and blocks clicks. Turning it
     * off only restores clicks and stops the logo. The button's final state comes from showError
     * (-1) or navigateToHome (100). logoAnimation is loaded in initViews, so this must not run
     * before initViews.
     */
    @Override
    public void setLoading(boolean active) {
        if (active) {
            ivLoginLogo.startAnimation(logoAnimation);
            btnLogin.setProgress(50);
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
            ivLoginLogo.clearAnimation();
        }
    }

    /**
     * True once the reported failure count reaches 3. attemptLogin then also requires a captcha of
     * 4 characters.
     */
    private boolean codeRequired = false;
    @Override
    public void showLoginFailCount(int count) {
        if(count >= 3) {
            codeRequired = true;
            showCodeField();
        } else if (count < 3) {
            codeRequired = false;
            hideCodeField();
        }
    }

    @Override
    public void initViews(View rootView) {
        shaker = new Shaker(rootView.getContext());

        // The history is a list separated by semicolons. Every entry becomes a dropdown suggestion
        // and the first one is filled in, so "userA;userB" suggests both names and fills in userA.
        String usernameHis = App.getInstance().getHistoryUsernames();
        if (!CommonUtils.isBlank(usernameHis)) {
            if (usernameHis.contains(";")) {
                String[] users = usernameHis.split(";");
                setUsernameSuggestions(users);
                actvUsername.setText(users[0]);
                // Setting text on an AutoCompleteTextView can start filtering and open the list,
                // so the list is closed right away.
                actvUsername.dismissDropDown();
            } else {
                setUsernameSuggestions(new String[]{usernameHis});
                actvUsername.setText(usernameHis);
                actvUsername.dismissDropDown();
            }
        }

        btnLogin.setIndeterminateProgressMode(true);

        // Every icon starts with no state, so the tag casts in onClick and updateIcon never meet a
        // null tag.
        ivUserEdit.setTag(noTag);
        ivUserPwd.setTag(noTag);
        ivUserCode.setTag(noTag);

        // The animations are built here because updateIcon, attemptLogin and showError play
        // slideIn and slideOut, and setLoading plays logoAnimation. They must exist before the
        // listeners below can fire.
        logoAnimation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.hyperspace);
        // Slides in from one view width to the right over 800 ms. slideOutAnimation below runs the
        // same movement in reverse.
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        slideInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideInAnimation.setDuration(800);

        slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        slideOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideOutAnimation.setDuration(800);

        // Loads the first captcha and sets the seed that attemptLogin will send.
        refreshCaptcha();

        actvUsername.addTextChangedListener(textWatcher);
        editPassword.addTextChangedListener(textWatcher);
        editCode.addTextChangedListener(textWatcher);

        actvUsername.setOnFocusChangeListener(new LoginUserNameFocusListener(LoginFragment.this));
        editPassword.setOnFocusChangeListener(new LoginPasswordFocusListener(LoginFragment.this));
        editCode.setOnFocusChangeListener(new LoginAuthCodeFocusListener(LoginFragment.this));

        // The keyboard action on the captcha field, the login button and the register button are
        // throttled so that only the first event in any 500 ms window gets through. A quick double
        // tap therefore submits only once.
        com.jakewharton.rxbinding.widget.RxTextView.editorActions(editCode, new LoginImeDoneFilter(LoginFragment.this))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new LoginImeDoneAction(LoginFragment.this));

        com.jakewharton.rxbinding.view.RxView.clicks(btnLogin)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new LoginConfirmAction(LoginFragment.this));

        com.jakewharton.rxbinding.view.RxView.clicks(btnRegister)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new LoginRegisterAction(LoginFragment.this));
    }

    /**
     * A message containing "9999" must have exactly three parts separated by colons. The middle
     * part is shown and the last part is the failure count, which shows or hides the captcha row
     * the same way showLoginFailCount does. For example, "9999:bad password:3" shows "bad
     * password" and requires the captcha. A message of any other shape throws, and a last part
     * that is not an integer makes parseInt throw NumberFormatException.
     */
    @Override
    public void showError(String msg) {
        if (!CommonUtils.isBlank(msg) && msg.contains("9999")) { //输入错误信息
            String[] splits = msg.split(":");
            if (splits != null && splits.length == 3) {
                msg = splits[1];
            } else {
                throw new NullPointerException("login error array is not what we need");
            }
            if (Integer.parseInt(splits[2]) >= 3) {
                codeRequired = true;
                showCodeField();
            } else if (Integer.parseInt(splits[2]) < 3) {
                codeRequired = false;
                hideCodeField();
            }
        }
        // After every error, -1 puts the progress button into its error state and a new captcha
        // with a new seed is loaded.
        btnLogin.setProgress(-1);
        refreshCaptcha();
        if (!ll_login_notify.isShown()) {
            ll_login_notify.startAnimation(slideInAnimation);
            ll_login_notify.setVisibility(View.VISIBLE);
        }
        // Any message containing "timed", in any letter case, is replaced by a fixed
        // connection-timeout text.
        if (!CommonUtils.isBlank(msg) && msg.toLowerCase().contains("timed")) {
            msg = "连接超时";
        }
        tv_login_notify.setText(msg);
    }

    /**
     * Records success, completes the button (progress 100) and marks the jump event successful.
     * For the "main" jump type it also sets jump id 2. It then sets the app-wide gesture-verified
     * flag and starts a reveal from the login button, whose end and start callbacks are both given
     * this fragment.
     */
    @Override
    public void navigateToHome() {
        loginSucceeded = true;
        btnLogin.setProgress(100);
        if (jumpEvent != null) {
            jumpEvent.setSuccess(true);
        }
        if (jumpEvent != null && "main".equals(jumpEvent.getJumpType())) {
            jumpEvent.setJumpId(2);
        }
        App.getInstance().setGestureVerified(true);
        RevealHelper.create(getBaseActivity(), btnLogin)
                .setColor(R.drawable.chat_bg)
                .setEndCallback(new LoginGestureCallback(LoginFragment.this))
                .start(new LoginEmptyGestureCallback(LoginFragment.this));
    }

    /**
     * Falls back to getActivity() when onAttach has not set the reference. The result can still be
     * null if the activity has been collected or the fragment is detached.
     */
    final BaseActivity getBaseActivity() {
        if (activityRef == null) {
            activityRef = new WeakReference<>((BaseActivity)getActivity());
        }
        if (activityRef == null) {
            throw new NullPointerException(getClass().getSimpleName() + ".GestureVerifyFragment is null");
        }
        return activityRef.get();
    }

    /**
     * Checks every non-blank field again and sets its icon and tag to valid (tick) or invalid
     * (cross). Blank fields keep whatever icon they already had. For a valid username not seen
     * before, it also asks the presenter for that name's failure count.
     */
    final void updateInputIcons() {
        String usernameInput = actvUsername.getText().toString();
        if (!CommonUtils.isBlank(usernameInput)) {
            if (isUsernameValid(usernameInput)) {
                ivUserEdit.setTag(validTag);
                ivUserEdit.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.icon_login_right));
                if(!usernameInput.equals(lastUsername)) {
                    presenter.requestLoginFailCount(usernameInput);
                    lastUsername = usernameInput;
                }
            } else {
                ivUserEdit.setTag(invalidTag);
                ivUserEdit.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.icon_catch_miss));
            }
        }
        String passwordInput = editPassword.getText().toString();
        if (!CommonUtils.isBlank(passwordInput)) {
            if (isPasswordValid(passwordInput)) {
                ivUserPwd.setTag(validTag);
                ivUserPwd.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.icon_login_right));
            } else {
                ivUserPwd.setTag(invalidTag);
                ivUserPwd.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.icon_catch_miss));
            }
        }
        String codeInput = editCode.getText().toString();
        if (!CommonUtils.isBlank(codeInput)) {
            if (isCodeValid(codeInput)) {
                ivUserCode.setTag(validTag);
                ivUserCode.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.icon_login_right));
            } else {
                ivUserCode.setTag(invalidTag);
                ivUserCode.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.icon_catch_miss));
            }
        }
    }

    /**
     * Checks the fields in order (username, password, then captcha) and stops at the first
     * failure. That field is marked invalid and shaken, fields before it are marked valid, and
     * later fields get -1 so their icons stay as they are. For example, a valid username with a
     * 5-character password gives a tick for the username, a cross for the password, and an
     * untouched captcha icon. The captcha is checked only when codeRequired is set.
     */
    final void attemptLogin() {
        int usernameSt = noTag;
        int passwordSt = noTag;
        int codeSt = noTag;
        EditText editText = null;
        String errMsg = "";
        boolean isError = false;

        String usernameInput = actvUsername.getText().toString();
        String passwordInput = editPassword.getText().toString();
        String codeInput = editCode.getText().toString();
        if (CommonUtils.isBlank(usernameInput)) {
            editText = actvUsername;

            isError = true;

            usernameSt = invalidTag;
            passwordSt = -1;
            codeSt = -1;
            errMsg = "用户名未填写";
        } else {
            if (!isUsernameValid(usernameInput)) {
                editText = actvUsername;

                isError = true;

                usernameSt = invalidTag;
                passwordSt = -1;
                codeSt = -1;
                errMsg = "用户名无效";
            } else {
                usernameSt = validTag;

                if (CommonUtils.isBlank(passwordInput)) {
                    editText = editPassword;

                    isError = true;

                    passwordSt = invalidTag;
                    codeSt = -1;
                    errMsg = "密码未填写";
                } else if (!isPasswordValid(passwordInput)) {
                    editText = editPassword;

                    isError = true;

                    passwordSt = invalidTag;
                    codeSt = -1;
                    errMsg = "密码无效";
                } else {
                    passwordSt = validTag;

                    if (codeRequired) {
                        if (CommonUtils.isBlank(codeInput)) {
                            editText = editCode;

                            isError = true;

                            codeSt = invalidTag;
                            errMsg = "验证码未填写";
                        } else if (!isCodeValid(codeInput)) {
                            editText = editCode;

                            isError = true;

                            codeSt = invalidTag;
                            errMsg = "验证码无效";
                        } else {
                            codeSt = validTag;
                        }
                    }
                }
            }
        }

        // errMsg and isError are always set together, so this block and the one below take
        // matching branches. With no failure, the notice bar slides away.
        if (!CommonUtils.isBlank(errMsg)) {
            if(editText != null) {
                shaker.shake(editText);
            }
            if (!ll_login_notify.isShown()) {
                ll_login_notify.startAnimation(slideInAnimation);
                ll_login_notify.setVisibility(View.VISIBLE);
            }
            tv_login_notify.setText(errMsg);
        } else {
            if (ll_login_notify.isShown()) {
                ll_login_notify.startAnimation(slideOutAnimation);
                ll_login_notify.setVisibility(View.GONE);
            }
        }

        // A state of -1 means the check stopped before reaching that field.
        if (isError) {
            if (usernameSt != -1) {
                ivUserEdit.setVisibility(View.VISIBLE);
                ivUserEdit.setTag(usernameSt);
                ivUserEdit.setImageDrawable(iconDrawable(usernameSt));
            }
            if (passwordSt != -1) {
                ivUserPwd.setVisibility(View.VISIBLE);
                ivUserPwd.setTag(passwordSt);
                ivUserPwd.setImageDrawable(iconDrawable(passwordSt));
            }
            if (codeSt != -1) {
                ivUserCode.setVisibility(View.VISIBLE);
                ivUserCode.setTag(codeSt);
                ivUserCode.setImageDrawable(iconDrawable(codeSt));
            }
        } else {
            // codeInput is sent even when no captcha was required. captchaSeed ties it to the
            // captcha image requested most recently.
            presenter.login(usernameInput, passwordInput, codeInput, captchaSeed);
        }
    }

    /**
     * Stores the jump event under LoginActivity.extraKey, where readArguments reads it back. A
     * null event is allowed.
     */
    public static LoginFragment newInstance(JumpEvent bundle) {
        Bundle args = new Bundle();
        args.putParcelable(LoginActivity.extraKey, bundle);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns a field's icon into a clear button or removes it. When valid is true, the icon slides
     * in if hidden, shows the close image and gets the clearTag tag, so onClick will empty the
     * field. When valid is false, the icon slides out and resets to noTag, but only if it is
     * currently the clear button, so tick and cross icons from validation stay.
     */
    void updateIcon(boolean valid, ImageView view) {
        if(valid) {
            if (!view.isShown()) {
                view.startAnimation(slideInAnimation);
                view.setVisibility(View.VISIBLE);
            }
            view.setTag(clearTag);
            view.setImageResource(R.drawable.close);
        } else {
            if (view.isShown() && ((Integer) view.getTag()) == clearTag) {
                view.startAnimation(slideOutAnimation);
                view.setVisibility(View.GONE);
                view.setTag(noTag);
            }
        }
    }

    /**
     * Wraps the history names in an adapter that uses the platform dropdown item layout. It needs
     * rootView, so it only works after the view exists.
     */
    private void setUsernameSuggestions(String[] usernames) {
        List<String> suggestions = new ArrayList();
        for(int i = 0; i < usernames.length; ++i) {
            suggestions.add(usernames[i]);
        }
        ArrayAdapter adapter = new ArrayAdapter(rootView.getContext(), android.R.layout.simple_spinner_dropdown_item, suggestions);
        actvUsername.setAdapter(adapter);
    }

    /**
     * The three field icons clear their field only while tagged clearTag, and do nothing while
     * they show a tick or cross. Tapping the captcha image reloads it with a new seed. Back
     * finishes the host activity, and forget opens the password reset web page.
     */
    @OnClick({R.id.ll_back, R.id.iv_user_edit, R.id.iv_user_pwd, R.id.iv_user_code, R.id.iv_authcode, R.id.btn_forget})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back: //返回
                getBaseActivity().finish();
                break;
            case R.id.iv_user_edit:
                if((int)v.getTag() == clearTag) {
                    actvUsername.setText("");
                }
                break;
            case R.id.iv_user_pwd:
                if((int)v.getTag() == clearTag) {
                    editPassword.setText("");
                }
                break;
            case R.id.iv_user_code:
                if((int)v.getTag() == clearTag) {
                    editCode.setText("");
                }
                break;
            case R.id.iv_authcode:
                refreshCaptcha();
                break;
            case R.id.btn_forget:
                WebViewActivity.startWebPage(v.getContext(), "app/wechat/password_login_reset1.shtml", "");
                break;
        }
    }

    /**
     * Returns the tick for validTag and the cross for every other state.
     */
    private Drawable iconDrawable(int tag) {
        int res = tag == validTag ? R.drawable.icon_login_right : R.drawable.icon_catch_miss;
        return ContextCompat.getDrawable(rootView.getContext(), res);
    }

    /**
     * Accepts a length of 6 to 16 characters inclusive and does not check the content.
     */
    private boolean isPasswordValid(String password) {
        return 16 >= password.length() && password.length() >= 6;
    }

    /**
     * && binds tighter than ||, so a name is valid if isMobileNumber accepts it, or if it has 6 to
     * 12 characters and does not start with a digit. For example, "abc123" passes through the
     * length rule, while "123abc" passes only if isMobileNumber accepts it.
     */
    private boolean isUsernameValid(String username) {
        return CommonUtils.isMobileNumber(username) || (username.length() >= 6 && username.length() <= 12) && !Character.isDigit(username.charAt(0));
    }

    /**
     * Accepts any 4 characters, whether digits or not.
     */
    private boolean isCodeValid(String code) {
        return code.length() == 4;
    }

    /**
     * Uses the current time in milliseconds as the seed and stores it for attemptLogin. It then
     * requests the captcha image for that seed into authCodeView, with a listener that is given
     * this fragment.
     */
    private void refreshCaptcha() {
        captchaSeed = "" + System.currentTimeMillis();
        ImageLoaderHelper.getInstance().displayImageWithListener(authCodeView,
                "https://www.login-service.example/v3/login/get_captcha.raw?seed=" + captchaSeed, new LoginAuthCodeImageListener(LoginFragment.this));
    }
}
