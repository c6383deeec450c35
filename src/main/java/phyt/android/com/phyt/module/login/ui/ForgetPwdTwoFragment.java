/*
 * Step two of password reset: the user types a new password twice, each field with an icon whose
 * Integer tag holds its state, as in step one. submit checks locally that the password is 6–16
 * characters long and that the confirmation equals it, marks the icons and, only if both pass,
 * calls presenter.checkPhoneAvailable with the password. The presenter answers through the
 * RegisterView callbacks: setStepLoading drives the button spinner, showStatus shows an error
 * message, and onCodeVerified shows a toast and finishes the host activity, which is held weakly
 * from onAttach. onCodeSent has no role in this step and is empty.
 */
package phyt.android.com.phyt.module.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd.CircularProgressButton;
import com.jakewharton.rxbinding.view.RxView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.module.login.contract.RegisterPresenter;
import phyt.android.com.phyt.module.login.contract.RegisterView;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.Shaker;
import phyt.android.com.phyt.ui.ToastUtils;

public class ForgetPwdTwoFragment extends BaseFragment<RegisterPresenter> implements RegisterView {

    @BindView(R.id.actv_pwd)
    EditText actvPwd;

    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.iv_lable_pwd)
    ImageView ivLablePwd;
    @BindView(R.id.iv_pwd_edit)
    ImageView ivPwdEdit;
    @BindView(R.id.rl_pwd_two)
    RelativeLayout rlPwdTwo;
    @BindView(R.id.actv_pwd_two)
    EditText actvPwdTwo;
    @BindView(R.id.iv_lable_pwd_two)
    ImageView ivLablePwdTwo;
    @BindView(R.id.iv_pwd_edit_two)
    ImageView ivPwdEditTwo;

    @BindView(R.id.btn_next)
    CircularProgressButton btnConfirmNewPassword;
    @BindView(R.id.ll_login_notify)
    LinearLayout llLoginNotify;
    @BindView(R.id.tv_login_notify)
    TextView tvLoginNotify;
    @BindView(R.id.tv_warnning)
    TextView tvWarnning;

    private Shaker fieldErrorHelper;
    private WeakReference<BaseActivity> activityRef;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;


    /**
     * Clears a field only while its icon is tagged iconError (the cross), leaving check and wrong
     * marks inert.
     */
    @OnClick({R.id.iv_pwd_edit, R.id.iv_pwd_edit_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_edit:
                if ((int) (view.getTag()) == iconError) {
                    actvPwd.setText("");
                }
                break;
            case R.id.iv_pwd_edit_two:
                if ((int) (view.getTag()) == iconError) {
                    actvPwdTwo.setText("");
                }
                break;
        }
    }

    /**
     * Tag states as in step one: -1 hidden, 0 cross, 1 check, 2 wrong. iconHidden doubles as the
     * -1 "do not touch" value in submit.
     */
    private int iconHidden = -1;
    int iconError = 0;
    private int iconOk = 1, iconWrong = 2;

    /**
     * 提交
     */
    final void submit() {

        String errorMessage = "";

        String password = actvPwd.getText().toString();
        String passwordConfirm = actvPwdTwo.getText().toString();
        // -1 leaves an icon untouched; the confirmation icon is only set once the first password
        // has passed.
        int iconPwd = -1, iconPwdTwo = -1;
        EditText edit = null;

        // Example: "abc12" has 5 characters and fails as a bad format. "abc123" with confirmation
        // "abc124" passes the first field, then fails with "两次输入的密码不一致" and shakes actvPwdTwo. A
        // blank confirmation reports the same text as a blank password.
        if (CommonUtils.isBlank(password)) {
            iconPwd = iconWrong;
            edit = actvPwd;
            errorMessage = "密码未填";
        } else if (!isValidPassword(password)) {
            iconPwd = iconWrong;
            edit = actvPwd;
            errorMessage = "密码格式不正确";
        } else {
            iconPwd = iconOk;
            if (CommonUtils.isBlank(passwordConfirm)) {
                iconPwdTwo = iconWrong;
                errorMessage = "密码未填";
                edit = actvPwdTwo;
            } else if (!passwordConfirm.equals(password)) {
                iconPwdTwo = iconWrong;
                errorMessage = "两次输入的密码不一致";
                edit = actvPwdTwo;
            } else {
                iconPwdTwo = iconOk;
            }
        }

        if (iconPwd != -1) {
            ivPwdEdit.setVisibility(View.VISIBLE);
            ivPwdEdit.setTag(iconPwd);
            ivPwdEdit.setImageDrawable(getIconDrawable(iconPwd));
        }

        if (iconPwdTwo != -1) {
            ivPwdEditTwo.setVisibility(View.VISIBLE);
            ivPwdEditTwo.setTag(iconPwdTwo);
            ivPwdEditTwo.setImageDrawable(getIconDrawable(iconPwdTwo));
        }

        // errorMessage stays empty only when both fields passed; the checked password is then sent
        // to the presenter.
        if (CommonUtils.isBlank(errorMessage)) {

            if (llLoginNotify.isShown()) {
                llLoginNotify.startAnimation(slideOutAnimation);
                llLoginNotify.setVisibility(View.GONE);
            }
            //更新用户密码
            presenter.checkPhoneAvailable(password);
        } else {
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


    /**
     * Live feedback while typing. Both fields are checked only for length, so a confirmation of
     * valid length gets a check even if it differs; equality is checked only in submit. Blank
     * fields keep their icon.
     */
    final void refreshIcons() {
        String pwd = actvPwd.getText().toString();
        if (!CommonUtils.isBlank(pwd)) {
            if (isValidPassword(pwd)) {
                ivPwdEdit.setTag(iconOk);
                ivPwdEdit.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_check));
            } else {
                ivPwdEdit.setTag(iconWrong);
                ivPwdEdit.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_error_wrong));
            }
        }
        String pwdCode = actvPwdTwo.getText().toString();
        if (!CommonUtils.isBlank(pwdCode)) {
            if (isValidPassword(pwdCode)) {
                ivPwdEditTwo.setTag(iconOk);
                ivPwdEditTwo.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_check));
            } else {
                ivPwdEditTwo.setTag(iconWrong);
                ivPwdEditTwo.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_error_wrong));
            }
        }

    }

    /**
     * The tag is set before any listener can read it, because onClick and setIconState unbox it
     * without a null check.
     */
    private void setupField(EditText editText, final ImageView iconImageView) {
        iconImageView.setTag(iconHidden);
        iconImageView.setOnClickListener(new ForgetPwdTwoClearTextListener(this,editText));

        // Both password fields share the single passwordTextWatcher instance, created as a field
        // initializer before initViews runs.
        editText.addTextChangedListener(passwordTextWatcher);

        editText.setOnFocusChangeListener(new ForgetPwdTwoFocusListener(this, iconImageView));
    }

    /**
     * Same show and hide rules as step one: hiding affects only a visible icon tagged iconError.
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

    //输入框改变监听
    private final TextWatcher passwordTextWatcher = new ForgetPwdTextWatcher(this);

    /**
     * Any state other than iconOk maps to the wrong-mark drawable.
     */
    private Drawable getIconDrawable(int state) {
        int iconId = state == iconOk ? R.drawable.ic_check : R.drawable.ic_error_wrong;
        return ContextCompat.getDrawable(rootView.getContext(), iconId);
    }

    /**
     * @param password
     * @return 密码长度6～16位
     */
    private boolean isValidPassword(String password) {
        // Both bounds are inclusive: lengths 6 and 16 pass, while 5 and 17 fail.
        int lenght = password.length();
        return 16 >= lenght && lenght >= 6;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd_two;
    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
        // Accepts any RegisterPresenter without a cast, unlike step one.
        this.presenter = presenter;
    }

    /**
     * The new password was stored: tell it and close the reset screen.
     */
    @Override
    public void onCodeVerified() {
        // activityRef is filled in onAttach, so this needs the fragment to have been attached.
        ToastUtils.showToast(rootView.getContext(), "密码修改成功");
        activityRef.get().finish();
    }

    @Override
    public void showStatus(int step, int type, String info) {
        // step and type are ignored: every status resets the button to its error state, makes it
        // clickable again and shows the message.
        btnConfirmNewPassword.setProgress(-1);
        btnConfirmNewPassword.setClickable(true);
        if (!llLoginNotify.isShown()) {
            llLoginNotify.startAnimation(slideInAnimation);
            llLoginNotify.setVisibility(View.VISIBLE);
        }
        tvLoginNotify.setText(info);
    }

    @Override
    public void setStepLoading(int step, boolean loading) {
        // step is ignored, since this fragment has only the confirm button. Ending the load only
        // restores clickability.
        if (loading) {
            btnConfirmNewPassword.setProgress(50);
            btnConfirmNewPassword.setClickable(false);
        } else {
            btnConfirmNewPassword.setClickable(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is held through a WeakReference and cast to BaseActivity, which throws
        // ClassCastException for any other host.
        activityRef = new WeakReference<>((BaseActivity) context);
    }

    @Override
    public void initViews(View view) {
        fieldErrorHelper = new Shaker(view.getContext());
        btnConfirmNewPassword.setIndeterminateProgressMode(true);
        setupField(actvPwd, ivPwdEdit);
        setupField(actvPwdTwo, ivPwdEditTwo);
        // Slides in from one view width to the right and out by the same distance, over 800 ms.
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

        // throttleFirst drops clicks within 500 ms of an accepted one, so a double tap submits
        // once.
        RxView.clicks(btnConfirmNewPassword)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ForgetPwdTwoConfirmAction(this));
    }

    @Override
    public void onCodeSent() {

    }


}
