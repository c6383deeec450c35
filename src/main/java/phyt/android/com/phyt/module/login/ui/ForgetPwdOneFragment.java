/*
 * Step one of password reset: the user enters a phone number and the 4-character image captcha to
 * request an SMS code, then enters the 6-digit SMS code to have it verified. Each input is paired
 * with an icon view whose Integer tag holds its state (hidden, error/clear cross, ok or wrong),
 * which text watchers, focus listeners, submit and the presenter callbacks all read and write.
 * submit(0) and submit(1) check the fields locally and only then call the presenter. The presenter
 * answers through showStatus, setStepLoading, onCodeSent (which starts a countdown) and
 * onCodeVerified, which hands the same presenter to ForgetPwdTwoFragment and swaps it in through
 * the host SettingActivity.
 */
package phyt.android.com.phyt.module.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd.CircularProgressButton;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.image.ImageLoaderHelper;
import phyt.android.com.phyt.module.login.contract.RegisterPresenter;
import phyt.android.com.phyt.module.login.contract.RegisterView;
import phyt.android.com.phyt.module.login.presenter.RegisterPresenterImpl;
import phyt.android.com.phyt.module.more.ui.SettingActivity;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.Shaker;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ForgetPwdOneFragment extends BaseFragment<RegisterPresenterImpl> implements RegisterView {

    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.actv_phone)
    AutoCompleteTextView actvPhone;
    @BindView(R.id.iv_lable_phone)
    ImageView ivLablePhone;
    @BindView(R.id.iv_phone_edit)
    ImageView ivPhoneEdit;
    /**
     * 图形验证码
     */
    @BindView(R.id.iv_verify_code)
    ImageView authCodeView;
    @BindView(R.id.pb_authcode)
    ProgressBar mPbAuthcode;
    @BindView(R.id.iv_user_code)
    ImageView ivUserCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_lable_code)
    ImageView ivLableCode;
    @BindView(R.id.ll_mobile_code)
    LinearLayout llMobileCode;
    @BindView(R.id.iv_lable_mobile_code)
    ImageView ivLableMobileCode;
    /**
     * 手机验证码
     */
    @BindView(R.id.iv_user_mobile_code)
    ImageView ivUserMobileCode;

    @BindView(R.id.btn_next)
    CircularProgressButton btnConfirmNewPassword;
    @BindView(R.id.ll_login_notify)
    LinearLayout llLoginNotify;
    @BindView(R.id.tv_login_notify)
    TextView tvLoginNotify;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_img_code)
    EditText editImgCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.pb_phone_code)
    ProgressBar pbPhoneCode;


    private SettingActivity settingActivity;
    private Shaker fieldErrorHelper;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;

    /**
     * Set by loadCaptcha and sent with requestSmsCode, so the typed image code goes out together
     * with the seed of the image currently on screen.
     */
    private String captchaSeed;//验证码种子
    private Subscription countdown;

    /**
     * Falls back to casting getActivity() if onAttach has not set the field; the cast throws
     * ClassCastException if the host is not a SettingActivity.
     */
    private SettingActivity getSettingActivity() {
        if (settingActivity == null) {
            settingActivity = ((SettingActivity) getActivity());
        }
        return settingActivity;
    }

    private void loadCaptcha() {
        // A new millisecond timestamp on each call also makes the image URL unique, so every
        // reload fetches a fresh image and replaces the seed used by the next SMS request.
        captchaSeed = System.currentTimeMillis() + "";
        ImageLoaderHelper.getInstance().displayImageWithListener(authCodeView,
                "https://www.service.example/v2/login/get_captcha.raw?seed=" + captchaSeed,
                new ForgetPwdOneAuthImageListener(this)
        );
    }

    @OnClick({R.id.iv_phone_edit, R.id.iv_verify_code,R.id.iv_user_code, R.id.iv_user_mobile_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_edit:
                // Tags are Integers set by setupField and the icon helpers; the field is cleared
                // only while the icon shows the cross (iconError), not while it shows the ok or
                // wrong mark.
                if ((int) (view.getTag()) == iconError) {
                    actvPhone.setText("");
                }
                break;
            case R.id.iv_verify_code:
                loadCaptcha();
                break;
            case R.id.iv_user_code:
                if ((int)(view.getTag()) == iconError) {
                    editImgCode.setText("");
                }
                break;
            case R.id.iv_user_mobile_code:
                if ((int)(view.getTag()) == iconError) {
                    editCode.setText("");
                }
                break;
            default: break;
        }
    }

    /**
     * Icon tag states: -1 hidden, 0 cross, 1 check mark, 2 wrong mark. iconHidden must equal the
     * -1 "untouched" sentinel that submit tests for.
     */
    private int iconHidden = -1;
    int iconError = 0;
    private int iconOk = 1 , iconWrong = 2;

    /**
     * 刷新输入框UI
     */
    final void refreshInputIcons() {
        // A blank field leaves its icon as it is. Otherwise the icon becomes a check or a wrong
        // mark; for example an SMS code "12345" has length 5, fails isValidSmsCode and gets
        // iconWrong.
        String phone = actvPhone.getText().toString();
        if (!CommonUtils.isBlank(phone)) {
            if (CommonUtils.isMobileNumber(phone)) {
                ivPhoneEdit.setTag(iconOk);
                ivPhoneEdit.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_check));
            } else {
                ivPhoneEdit.setTag(iconWrong);
                ivPhoneEdit.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_error_wrong));
            }
        }
        String imgCode = editImgCode.getText().toString();
        if (!CommonUtils.isBlank(imgCode)) {
            if(isValidImageCode(imgCode)){
                ivUserCode.setTag(iconOk);
                ivUserCode.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_check));
            }else{
                ivUserCode.setTag(iconWrong);
                ivUserCode.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_error_wrong));
            }

        }
        String smsCode = editCode.getText().toString();
        if(!CommonUtils.isBlank(smsCode)){
            if(isValidSmsCode(smsCode)){
                ivUserMobileCode.setTag(iconOk);
                ivUserMobileCode.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(),R.drawable.ic_check));
            }else{
                ivUserMobileCode.setTag(iconWrong);
                ivUserMobileCode.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(),R.drawable.ic_error_wrong));
            }
        }
    }

    /**
     * Sets the tag to iconHidden first, because onClick and setIconState unbox the tag and would
     * throw on a null tag.
     */
    private void setupField(EditText editText, final ImageView iconImageView) {
        iconImageView.setTag(iconHidden);
        iconImageView.setOnClickListener(new ForgetPwdOneClearTextListener(this,editText));
        // The phone field is matched by view id and gets its own watcher; the two code fields
        // share the single codeTextWatcher instance.
        if (editText.getId() == actvPhone.getId()) {
            editText.addTextChangedListener(new ForgetPwdOnePhoneTextWatcher(this));
        } else {
            editText.addTextChangedListener(codeTextWatcher);
        }

        editText.setOnFocusChangeListener(new ForgetPwdOnePhoneFocusListener(this,iconImageView));
    }

    /**
     * Showing slides the icon in only if it is not already visible, then always sets the cross.
     * Hiding happens only for a visible icon tagged iconError, so ok and wrong marks set elsewhere
     * stay on screen.
     */
    void setIconState(boolean showIcon, ImageView iconImageView) {
        if (showIcon) {
            if (!iconImageView.isShown()) {
                iconImageView.startAnimation(slideInAnimation);
                iconImageView.setVisibility(View.VISIBLE);
            }
            iconImageView.setTag(iconError);
            iconImageView.setImageResource(R.drawable.ic_cross);
        } else if (iconImageView.isShown() && (int) iconImageView.getTag() == iconError) {
            iconImageView.startAnimation(slideOutAnimation);
            iconImageView.setVisibility(View.GONE);
            iconImageView.setTag(iconHidden);
        }
    }

    /**
     * Only the length is checked: "ab12" passes and "abc" fails. SMS codes must have exactly 6
     * characters.
     */
    private boolean isValidImageCode(String imgCode) {
        return imgCode.length() == 4;
    }
    private boolean isValidSmsCode(String smsCode) { return smsCode.length() == 6; }


    /**
     * This is a field initializer, so it is set at construction, before setupField uses it in
     * initViews.
     */
    private final TextWatcher codeTextWatcher = new ForgetPwdOneLogTextWatcher(this);

    /**
     * Any state other than iconOk, including iconError, maps to the wrong-mark drawable.
     */
    private Drawable getIconDrawable(int state) {
        int iconId = state == iconOk ? R.drawable.ic_check : R.drawable.ic_error_wrong;
        return ContextCompat.getDrawable(rootView.getContext(), iconId);
    }

    /**
     * 提交
     *
     * @param type 0 - 图形验证码，请求手机验证码 | 1 - 手机验证码，验证通过
     */
    void submit(int type) {
        // -1 means "leave this icon untouched". Only fields that were actually checked get a
        // state, so with type 0 the SMS-code icon is never changed.
        int iconPhone = -1, iconUserImgCode = -1, iconMobileCode = -1;
        String errorMessage = "";
        EditText edit = null;
        String phone = actvPhone.getText().toString();
        String imgCode = editImgCode.getText().toString();
        String mobileCode = editCode.getText().toString();

        // Checks stop at the first failure, and only that failure sets errorMessage and the field
        // to shake. Example: type 0, phone valid, imgCode "abc" gives phone iconOk, image code
        // iconWrong, message "图形验证码格式不正确", and editImgCode shakes.
        if (CommonUtils.isBlank(phone)) {
            iconPhone = iconWrong;
            edit = actvPhone;
            errorMessage = "手机号未填";
        } else if (!CommonUtils.isMobileNumber(phone)) {
            iconPhone = iconWrong;
            edit = actvPhone;
            errorMessage = "手机号格式不正确";
        } else {
            iconPhone = iconOk;
            // Type 0 checks only the image captcha and type 1 checks only the SMS code; the phone
            // number is checked for both.
            if (type == 0) {
                //请求手机验证码
                if (CommonUtils.isBlank(imgCode)) {
                    iconUserImgCode = iconWrong;
                    edit = editImgCode;
                    errorMessage = "图形验证码未填";
                } else if (!isValidImageCode(imgCode)) {
                    iconUserImgCode = iconWrong;
                    edit = editImgCode;
                    errorMessage = "图形验证码格式不正确";
                } else {
                    iconUserImgCode = iconOk;
                }
            } else {
                if (CommonUtils.isBlank(mobileCode)) {
                    iconMobileCode = iconWrong;
                    edit = editCode;
                    errorMessage = "手机验证码未填";
                } else if (!isValidSmsCode(mobileCode)) {
                    iconMobileCode = iconWrong;
                    edit = editCode;
                    errorMessage = "手机验证码格式不正确";
                } else {
                    iconMobileCode = iconOk;
                }
            }
        }

        if (iconPhone != -1) {
            ivPhoneEdit.setVisibility(View.VISIBLE);
            ivPhoneEdit.setTag(iconPhone);
            ivPhoneEdit.setImageDrawable(getIconDrawable(iconPhone));
        }

        if (iconUserImgCode != -1) {
            ivUserCode.setVisibility(View.VISIBLE);
            ivUserCode.setTag(iconUserImgCode);
            ivUserCode.setImageDrawable(getIconDrawable(iconUserImgCode));
        }
        if (iconMobileCode != -1) {
            ivUserMobileCode.setVisibility(View.VISIBLE);
            ivUserMobileCode.setTag(iconMobileCode);
            ivUserMobileCode.setImageDrawable(getIconDrawable(iconMobileCode));
        }


        // errorMessage stays empty only when every checked field passed, because each failing
        // branch sets a non-empty message.
        if (CommonUtils.isBlank(errorMessage)) {
            if (llLoginNotify.isShown()) {
                llLoginNotify.startAnimation(slideOutAnimation);
                llLoginNotify.setVisibility(View.GONE);
            }
            // The SMS code field is registered with the host activity before the request is sent,
            // and the request carries the current captchaSeed.
            if (type == 0) {
                //请求手机验证码
                getSettingActivity().registerSmsObserver(editCode);
                presenter.requestSmsCode(phone, imgCode, captchaSeed);
            } else {
                presenter.verifyCode(phone, mobileCode);
            }
        } else {
            // edit is set in every branch that sets a message, so here it names the first failing
            // field.
            if (edit != null) {
                fieldErrorHelper.shake(edit);
            }
            if (!llLoginNotify.isShown()) {
                llLoginNotify.startAnimation(slideInAnimation);
                llLoginNotify.setVisibility(View.VISIBLE);
            }
            tvLoginNotify.setText(errorMessage);
        }
    }

    Handler handler = new ForgetPwdOnePopupHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd_one;
    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
        // The cast throws ClassCastException for any RegisterPresenter that is not a
        // RegisterPresenterImpl.
        this.presenter = (RegisterPresenterImpl) presenter;
    }

    /**
     * 重置密码页面，输入正确后
     */
    @Override
    public void onCodeVerified() {
        // The same presenter is attached to the new fragment before it replaces this one, so later
        // callbacks go to step two.
        ForgetPwdTwoFragment forgetPwdTwoFragment = new ForgetPwdTwoFragment();
        presenter.attachView(forgetPwdTwoFragment);
        getSettingActivity().replaceFragment(forgetPwdTwoFragment);
    }

    @Override
    public void showStatus(int step, int type, String info) {
        // Step 1 is code verification and puts the button into its error state (progress -1) with
        // the message. Any other step is the SMS request. The type value picks which icon turns
        // into a cross; other types change no icon.
        if (step == 1) {
            btnConfirmNewPassword.setProgress(-1);
            btnConfirmNewPassword.setErrorText(info);
            switch (type) {
                case 3:
                    ivPhoneEdit.setTag(iconError);
                    ivPhoneEdit.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_cross));
                    break;
                case 5:
                    ivUserMobileCode.setTag(iconError);
                    ivUserMobileCode.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_cross));
                    break;
            }
        } else {
            switch (type) {
                case 2:
                    ivUserCode.setTag(iconError);
                    ivUserCode.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_cross));
                    break;
                case 3:
                    ivPhoneEdit.setTag(iconError);
                    ivPhoneEdit.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_cross));
                    break;
            }
        }
        // Every reported failure reloads the captcha, which also replaces captchaSeed, so a retry
        // needs the new image's code.
        loadCaptcha();
        if (!llLoginNotify.isShown()) {
            llLoginNotify.startAnimation(slideInAnimation);
            llLoginNotify.setVisibility(View.VISIBLE);
        }
        tvLoginNotify.setText(info);
    }

    @Override
    public void setStepLoading(int step, boolean loading) {
        // Progress 50 shows the spinner because indeterminate mode is enabled in initViews.
        // Clearing the loading state only makes the button clickable again.
        if (step == 1) {
            if (loading) {
                btnConfirmNewPassword.setProgress(50);
                btnConfirmNewPassword.setClickable(false);
            } else {
                btnConfirmNewPassword.setClickable(true);
            }
        } else {
            // The text is emptied and the progress bar shown in its place while the SMS request
            // runs; the label is restored when loading ends.
            if (loading) {
                tvGetCode.setClickable(false);
                tvGetCode.setText("");
                pbPhoneCode.setVisibility(View.VISIBLE);
            } else {
                tvGetCode.setText("发送验证码");
                tvGetCode.setClickable(true);
                pbPhoneCode.setVisibility(View.GONE);
            }
        }
    }

    LoginMessagePopupWindow phonePopup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to anything other than a
        // SettingActivity.
        settingActivity = (SettingActivity) context;
    }

    @Override
    public void initViews(View view) {
        phonePopup = new LoginMessagePopupWindow(rootView.getContext());
        fieldErrorHelper = new Shaker(view.getContext());
        btnConfirmNewPassword.setIndeterminateProgressMode(true);
        setupField(actvPhone, ivPhoneEdit);
        setupField(editImgCode, ivUserCode);
        setupField(editCode,ivUserMobileCode);

        // Slides along x from one full width of the view to its resting place; slideOutAnimation
        // reverses this. Both run for 800 ms.
        slideInAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f
        );
        slideInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideInAnimation.setDuration(800);

        slideOutAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f
        );
        slideOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideOutAnimation.setDuration(800);

        // The first captcha is loaded once the views are bound, so captchaSeed is set before any
        // SMS request can be sent.
        loadCaptcha();

        // throttleFirst passes the first click and drops any further clicks within 500 ms, so a
        // double tap submits only once.
        RxView.clicks(btnConfirmNewPassword).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ForgetPwdOneConfirmAction(this));
        RxView.clicks(tvGetCode).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ForgetPwdOneGetCodeAction(this));

    }

    /**
     *短信验证码倒计时
     */
    @Override
    public void onCodeSent() {
        tvGetCode.setClickable(false);
        // take(121) keeps ticks 0 through 120 at one per second, so the countdown lasts about 120
        // seconds from an immediate first tick. The subscription is kept so onDestroy can stop it.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).take(121).map(new ForgetPwdOneCountdownMapper(this)).doOnSubscribe(new ForgetPwdOneCodeDisabler(this)).subscribe(new ForgetPwdOneCountdownSubscriber(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown holds this fragment and its views: it ends with the fragment.
        if (countdown != null) {
            countdown.unsubscribe();
        }
    }
}
