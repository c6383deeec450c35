/*
 * Drives a phone registration form with five input fields, each paired with a status icon. Local
 * checks mark the icons valid or invalid, and a form that passes goes to the
 * PhoneRegisterPresenter, either to send an SMS code or to register. Results come back through the
 * PhoneRegisterView callbacks setStepLoading, showStatus, onCodeSent and onLoginSuccess. These
 * toggle the submit button's progress, flag failing fields, reload the image captcha and start the
 * resend countdown. Each icon keeps its state in its ImageView tag as one of the STATE_ integers,
 * and the protocol box keeps 1 or 0 in its tag; validation and the listeners read these tags, so
 * initViews must tag them before any input arrives.
 */
package phyt.android.com.phyt.module.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import java.util.concurrent.TimeUnit;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.ActivityStack;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.image.ImageLoaderHelper;
import phyt.android.com.phyt.module.login.contract.PhoneRegisterPresenter;
import phyt.android.com.phyt.module.login.contract.PhoneRegisterView;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.Shaker;

/**
 * Acts as the PhoneRegisterView for its presenter: it only validates and displays, and every
 * network step goes through presenter calls made in validateInputs.
 */
public class RegisterFragment
  extends BaseFragment<PhoneRegisterPresenter>
  implements PhoneRegisterView
{
  @BindView(2131493053)
  AutoCompleteTextView actvPhone;
  @BindView(2131493063)
  EditText actvPwd;
  @BindView(2131493170)
  AutoCompleteTextView actvRecommenedUsername;
  /**
   * Created in initViews; shakes the first field that failed in validateInputs.
   */
  private Shaker shaker;
  JumpEvent jumpEvent;
  /**
   * Read from the arguments; 0, which is also the value when no arguments were given, makes the
   * login link open LoginActivity before this screen finishes.
   */
  private int loginBackTag;
  LoginMessagePopupWindow phonePopup;
  private LoginImagePopupWindow confirmPopup;
  /**
   * Current time in milliseconds as text, replaced on every loadCaptcha call; validateInputs sends
   * it with the typed captcha, so it must belong to the image currently shown.
   */
  private String captchaSeed;
  /**
   * Countdown subscription from onCodeSent; stays null until a code has been sent.
   */
  private rx.Subscription countdown;
  @BindView(2131492999)
  ImageView authCodeView;
  @BindView(2131493062)
  CircularProgressButton btnLogin;
  /**
   * Cached host, set in onAttach and refilled from getActivity when still null.
   */
  private RegisterActivity activity;
  private Animation rotateAnimation;
  @BindView(2131492997)
  EditText editCode;
  @BindView(2131493056)
  EditText editImgCode;
  /**
   * The four slide animations are built in initViews and shared by every view that slides.
   */
  private TranslateAnimation slideInAnimation;
  private TranslateAnimation slideOutAnimation;
  private TranslateAnimation slideUpAnimation;
  private TranslateAnimation slideDownAnimation;
  @BindView(2131492977)
  LinearLayout ivBack;
  @BindView(2131492996)
  ImageView ivLableCode;
  @BindView(2131493058)
  ImageView ivLableMobileCode;
  @BindView(2131493054)
  ImageView ivLablePhone;
  @BindView(2131492992)
  ImageView ivLablePwd;
  @BindView(2131493171)
  ImageView ivLableRecommenedUsername;
  @BindView(2131493055)
  ImageView ivPhoneEdit;
  @BindView(2131493175)
  ImageView ivProtocol;
  @BindView(2131493064)
  ImageView ivPwdEdit;
  @BindView(2131493172)
  ImageView ivRecommenedUsernameEdit;
  @BindView(2131493166)
  ImageView ivSelectUserImage;
  @BindView(2131492998)
  ImageView ivUserCode;
  @BindView(2131493059)
  ImageView ivUserMobileCode;
  @BindView(2131492995)
  LinearLayout llCode;
  @BindView(2131493177)
  LinearLayout llLogin;
  @BindView(2131493174)
  LinearLayout llProtocol;
  @BindView(2131493001)
  LinearLayout ll_login_notify;
  @BindView(2131493000)
  ProgressBar mPbAuthcode;
  @BindView(2131493061)
  ProgressBar pbPhoneCode;
  @BindView(2131493169)
  RelativeLayout rlRecommened;
  @BindView(2131493052)
  RelativeLayout rl_phone;
  @BindView(2131493060)
  TextView tvGetCode;
  @BindView(2131493176)
  TextView tvProtocolContent;
  @BindView(2131493168)
  TextView tvRecommened;
  @BindView(2131493002)
  TextView tv_login_notify;
  /**
   * Icon states kept in each icon's tag: -1 untouched or hidden, 0 a server-reported error shown
   * with the close icon, 1 valid, 2 invalid. validateInputs uses a literal -1 to mean leave the
   * icon alone, the same value as STATE_NONE.
   */
  private int STATE_NONE = -1;
  int STATE_ERROR = 0;
  private int STATE_VALID = 1;
  private int STATE_INVALID = 2;
  Handler popupHandler = new RegisterPopupHandler(this);
  /**
   * One watcher shared by every input except the phone field, which gets its own.
   */
  private final TextWatcher textWatcher = new RegisterLogTextWatcher(this);
  
  /**
   * Throws ClassCastException if the host activity is not a RegisterActivity.
   */
  final RegisterActivity getRegisterActivity()
  {
    if (this.activity == null) {
      this.activity = ((RegisterActivity)getActivity());
    }
    return this.activity;
  }
  
  /**
   * Rechecks each non-blank field with the same rule validateInputs uses and sets its tag and tick
   * or miss icon. Blank fields keep their previous tag and icon, and visibility is never changed.
   * For example, phone text "123" fails isMobileNumber and gets STATE_INVALID with the miss icon.
   */
  final void refreshInputIcons()
  {
    String str1 = this.actvPhone.getText().toString();
    if (!CommonUtils.isBlank(str1)) {
      if (CommonUtils.isMobileNumber(str1))
      {
        this.ivPhoneEdit.setTag(Integer.valueOf(this.STATE_VALID));
        this.ivPhoneEdit.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_login_right));
      }
      else
      {
        this.ivPhoneEdit.setTag(Integer.valueOf(this.STATE_INVALID));
        this.ivPhoneEdit.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_catch_miss));
      }
    }
    String str2 = this.actvPwd.getText().toString();
    if (!CommonUtils.isBlank(str2)) {
      if (isPasswordValid(str2))
      {
        this.ivPwdEdit.setTag(Integer.valueOf(this.STATE_VALID));
        this.ivPwdEdit.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_login_right));
      }
      else
      {
        this.ivPwdEdit.setTag(Integer.valueOf(this.STATE_INVALID));
        this.ivPwdEdit.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_catch_miss));
      }
    }
    String str3 = this.editImgCode.getText().toString();
    if (!CommonUtils.isBlank(str3)) {
      if (isCaptchaValid(str3))
      {
        this.ivUserCode.setTag(Integer.valueOf(this.STATE_VALID));
        this.ivUserCode.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_login_right));
      }
      else
      {
        this.ivUserCode.setTag(Integer.valueOf(this.STATE_INVALID));
        this.ivUserCode.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_catch_miss));
      }
    }
    String str4 = this.editCode.getText().toString();
    if (!CommonUtils.isBlank(str4)) {
      if (isSmsCodeValid(str4))
      {
        this.ivUserMobileCode.setTag(Integer.valueOf(this.STATE_VALID));
        this.ivUserMobileCode.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_login_right));
      }
      else
      {
        this.ivUserMobileCode.setTag(Integer.valueOf(this.STATE_INVALID));
        this.ivUserMobileCode.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_catch_miss));
      }
    }
    String str5 = this.actvRecommenedUsername.getText().toString();
    if (!CommonUtils.isBlank(str5)) {
      if (isRecommenderValid(str5))
      {
        this.ivRecommenedUsernameEdit.setTag(Integer.valueOf(this.STATE_VALID));
        this.ivRecommenedUsernameEdit.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_login_right));
      }
      else
      {
        this.ivRecommenedUsernameEdit.setTag(Integer.valueOf(this.STATE_INVALID));
        this.ivRecommenedUsernameEdit.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.icon_catch_miss));
      }
    }
  }
  
  /**
   * Each call makes a new seed, so every reload requests a different image URL;
   * RegisterAuthImageListener receives the load result.
   */
  private void loadCaptcha()
  {
    this.captchaSeed = ("" + System.currentTimeMillis());
    ImageLoaderHelper.getInstance().displayImageWithListener(this.authCodeView, "https://api.example/v2/login/get_captcha.raw?seed=" + this.captchaSeed, new RegisterAuthImageListener(this));
  }
  
  /**
   * The submit button stays unclickable while the popup is up. Gravity.CENTER centers it on rootView.
   */
  private void showConfirmPopup()
  {
    this.btnLogin.setClickable(false);
    this.confirmPopup.showAtLocation(this.rootView, Gravity.CENTER, 0, 0);
    // Set on every show, replacing any earlier dismiss listener.
    this.confirmPopup.setOnDismissListener(new RegisterPopupDismissListener(this));
  }
  
  /**
   * The two argument keys must match the ones readArguments reads.
   */
  public static RegisterFragment newInstance(JumpEvent paramJumpEvent, int paramInt)
  {
    Bundle localBundle = new Bundle();
    localBundle.putParcelable("reg_tag", paramJumpEvent);
    localBundle.putInt("reg_login_back_tag", paramInt);
    RegisterFragment localRegisterFragment = new RegisterFragment();
    localRegisterFragment.setArguments(localBundle);
    return localRegisterFragment;
  }
  
  /**
   * The icon starts tagged STATE_NONE so later tag reads never meet null. Clicks on the icon go to
   * RegisterClearTextListener with its field, and the field's focus listener is given the icon.
   * The phone field is recognised by id and gets RegisterPhoneTextWatcher; the others share
   * textWatcher.
   */
  private void bindInputView(EditText paramEditText, ImageView paramImageView)
  {
    paramImageView.setTag(Integer.valueOf(this.STATE_NONE));
    paramImageView.setOnClickListener(new RegisterClearTextListener(this, paramEditText));
    if (paramEditText.getId() == this.actvPhone.getId()) {
      paramEditText.addTextChangedListener(new RegisterPhoneTextWatcher(this));
    } else {
      paramEditText.addTextChangedListener(this.textWatcher);
    }
    paramEditText.setOnFocusChangeListener(new RegisterPhoneFocusListener(this, paramImageView));
  }
  
  /**
   * true slides the icon in if it is hidden and shows the close icon tagged STATE_ERROR. false
   * slides it out only when it is showing and carries that error tag, so tick and miss icons set
   * by validation stay visible. Visibility values 0 and 8 are View.VISIBLE and View.GONE.
   */
  void setIconState(boolean paramBoolean, ImageView paramImageView)
  {
    if (paramBoolean)
    {
      if (!paramImageView.isShown())
      {
        paramImageView.startAnimation(this.slideInAnimation);
        paramImageView.setVisibility(0);
      }
      paramImageView.setTag(Integer.valueOf(this.STATE_ERROR));
      paramImageView.setImageResource(R.drawable.close);
      return;
    }
    if ((paramImageView.isShown()) && (((Integer)paramImageView.getTag()).intValue() == this.STATE_ERROR))
    {
      paramImageView.startAnimation(this.slideOutAnimation);
      paramImageView.setVisibility(8);
      paramImageView.setTag(Integer.valueOf(this.STATE_NONE));
    }
  }
  
  // paramInt 0 requests an SMS code, any other value submits the registration
  void validateInputs(int paramInt)
  {
    // Checks run in a fixed order and stop at the first failure: phone first, then either the
    // image captcha alone when requesting a code, or password, SMS code, optional recommender and
    // protocol box when submitting.
    String str1 = this.actvPhone.getText().toString();
    String str2 = this.actvPwd.getText().toString();
    String str3 = this.editImgCode.getText().toString();
    String str4 = this.editCode.getText().toString();
    String str5 = this.actvRecommenedUsername.getText().toString();
    // str6 is the error message, empty on success, and localView is the view to shake. i, k, j and
    // m are the states for the phone, password, code and recommender icons, where -1 leaves that
    // icon unchanged.
    String str6;
    int i;
    int j;
    int k;
    int m;
    View localView;
    if (CommonUtils.isBlank(str1))
    {
      str6 = "手机号未填";
      localView = this.actvPhone;
      i = this.STATE_INVALID;
      j = -1;
      k = -1;
      m = -1;
    }
    else if (!CommonUtils.isMobileNumber(str1))
    {
      str6 = "手机号格式不正确";
      localView = this.actvPhone;
      i = this.STATE_INVALID;
      j = -1;
      k = -1;
      m = -1;
    }
    else
    {
      i = this.STATE_VALID;
      if (paramInt == 0)
      {
        if (CommonUtils.isBlank(str3))
        {
          localView = this.editImgCode;
          j = this.STATE_INVALID;
          str6 = "图形验证码未填";
          k = -1;
          m = -1;
        }
        else if (!isCaptchaValid(str3))
        {
          localView = this.editImgCode;
          j = this.STATE_INVALID;
          str6 = "图形验证码格式不正确";
          k = -1;
          m = -1;
        }
        else
        {
          j = this.STATE_VALID;
          str6 = "";
          m = -1;
          localView = null;
          k = -1;
        }
      }
      else if (CommonUtils.isBlank(str2))
      {
        localView = this.actvPwd;
        k = this.STATE_INVALID;
        str6 = "用户密码未填";
        m = -1;
        j = -1;
      }
      else if (!isPasswordValid(str2))
      {
        // Example: submitting a valid phone with password "abc" gives k = STATE_INVALID and j = m
        // = -1. The phone icon shows a tick, the password icon a miss, the password field shakes
        // and no presenter call is made.
        localView = this.actvPwd;
        k = this.STATE_INVALID;
        str6 = "用户密码格式不正确";
        m = -1;
        j = -1;
      }
      else
      {
        k = this.STATE_VALID;
        if (CommonUtils.isBlank(str4))
        {
          localView = this.editCode;
          j = this.STATE_INVALID;
          m = -1;
          str6 = "手机验证码未填";
        }
        else if (!isSmsCodeValid(str4))
        {
          localView = this.editCode;
          j = this.STATE_INVALID;
          m = -1;
          str6 = "手机验证码格式不正确";
        }
        else
        {
          j = this.STATE_VALID;
          // The recommender is optional: a blank one leaves m at -1 and passes.
          if (!CommonUtils.isBlank(str5))
          {
            if (!isRecommenderValid(str5))
            {
              m = this.STATE_INVALID;
              localView = this.ivRecommenedUsernameEdit;
              str6 = "推荐人格式不正确";
            }
            else
            {
              m = this.STATE_VALID;
              str6 = "";
              localView = null;
            }
          }
          else
          {
            str6 = "";
            m = -1;
            localView = null;
          }
          // The protocol box is checked only when every field has passed; tag 0 means unchecked,
          // and llProtocol then becomes the view to shake.
          if ((CommonUtils.isBlank(str6)) && (((Integer)this.ivProtocol.getTag()).intValue() == 0))
          {
            localView = this.llProtocol;
            str6 = "用户未同意安泰服务协议";
          }
        }
      }
    }
    if (i != -1)
    {
      this.ivPhoneEdit.setVisibility(0);
      this.ivPhoneEdit.setTag(Integer.valueOf(i));
      this.ivPhoneEdit.setImageDrawable(getStateIcon(i));
    }
    if (k != -1)
    {
      this.ivPwdEdit.setVisibility(0);
      this.ivPwdEdit.setTag(Integer.valueOf(k));
      this.ivPwdEdit.setImageDrawable(getStateIcon(k));
    }
    if (j != -1)
    {
      // j is the captcha's state when asking for the SMS code, the SMS code's state on submit.
      ImageView codeIcon = paramInt == 0 ? this.ivUserCode : this.ivUserMobileCode;
      codeIcon.setVisibility(0);
      codeIcon.setTag(Integer.valueOf(j));
      codeIcon.setImageDrawable(getStateIcon(j));
    }
    if (m != -1)
    {
      this.ivRecommenedUsernameEdit.setVisibility(0);
      this.ivRecommenedUsernameEdit.setTag(Integer.valueOf(m));
      this.ivRecommenedUsernameEdit.setImageDrawable(getStateIcon(m));
    }
    // On success the notice bar is hidden and the presenter is called. Request 0 sends the phone,
    // captcha text and captchaSeed for an SMS code; any other request sends the phone, password,
    // SMS code and recommender, which may be blank.
    if (CommonUtils.isBlank(str6))
    {
      if (this.ll_login_notify.isShown())
      {
        this.ll_login_notify.startAnimation(this.slideOutAnimation);
        this.ll_login_notify.setVisibility(8);
      }
      if (paramInt == 0)
      {
        // The activity's SMS observer is bound to editCode before the code request is sent.
        getRegisterActivity().registerSmsObserver(this.editCode);
        this.presenter.sendSmsCode(str1, str3, this.captchaSeed);
        return;
      }
      this.presenter.register(str1, str2, str4, str5);
      return;
    }
    // On failure the offending view shakes and the message appears in the notice bar, which slides
    // in only if it is hidden.
    if (localView != null) {
      this.shaker.shake(localView);
    }
    if (!this.ll_login_notify.isShown())
    {
      this.ll_login_notify.startAnimation(this.slideInAnimation);
      this.ll_login_notify.setVisibility(0);
    }
    this.tv_login_notify.setText(str6);
  }
  
  /**
   * Accepts 6 to 16 characters inclusive, with no check on which characters.
   */
  private boolean isPasswordValid(String paramString)
  {
    return (paramString.length() <= 16) && (paramString.length() >= 6);
  }
  
  /**
   * Only STATE_VALID maps to the tick; every other value, STATE_ERROR and -1 included, gets the
   * miss icon.
   */
  private Drawable getStateIcon(int paramInt)
  {
    int i = paramInt == this.STATE_VALID ? R.drawable.icon_login_right : R.drawable.icon_catch_miss;
    return ContextCompat.getDrawable(this.rootView.getContext(), i);
  }
  
  /**
   * Length alone decides: exactly 4 characters.
   */
  private boolean isCaptchaValid(String paramString)
  {
    return paramString.length() == 4;
  }
  
  /**
   * Exactly 6 characters, of any kind.
   */
  private boolean isSmsCodeValid(String paramString)
  {
    return paramString.length() == 6;
  }
  
  /**
   * Accepts a mobile number, or 6 to 12 characters not starting with a digit. "abc123" passes,
   * while "123456" passes only if isMobileNumber accepts it.
   */
  private boolean isRecommenderValid(String paramString)
  {
    return (CommonUtils.isMobileNumber(paramString)) || ((paramString.length() >= 6) && (paramString.length() <= 12) && (!Character.isDigit(paramString.charAt(0))));
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.fragment_register;
  }
  
  @Override
  public void onLoginSuccess()
  {
    // Progress 0 returns the CircularProgressButton to idle before the login stack is finished and
    // the confirm popup is shown.
    this.btnLogin.setProgress(0);
    ActivityStack.getInstance().finishLogin();
    showConfirmPopup();
  }
  
  @Override
  public void showStatus(int paramInt1, int paramInt2, String paramString)
  {
    // Step 1 is submit: the button goes to its error state (progress -1) with the message, and
    // code 3 flags the phone, 5 the SMS code. Any other step leaves the button alone and flags the
    // captcha on 2 or the phone on 3. Other codes flag nothing. Flags use STATE_ERROR, so
    // setIconState(false) can hide them later.
    if (paramInt1 == 1)
    {
      this.btnLogin.setProgress(-1);
      this.btnLogin.setErrorText(paramString);
      switch (paramInt2)
      {
      case 3: 
        this.ivPhoneEdit.setTag(Integer.valueOf(this.STATE_ERROR));
        this.ivPhoneEdit.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.close));
        break;
      case 5: 
        this.ivUserMobileCode.setTag(Integer.valueOf(this.STATE_ERROR));
        this.ivUserMobileCode.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.close));
        break;
      default: 
        break;
      }
    }
    else
    {
      switch (paramInt2)
      {
      case 2: 
        this.ivUserCode.setTag(Integer.valueOf(this.STATE_ERROR));
        this.ivUserCode.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.close));
        break;
      case 3: 
        this.ivPhoneEdit.setTag(Integer.valueOf(this.STATE_ERROR));
        this.ivPhoneEdit.setImageDrawable(ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.close));
        break;
      default: 
        break;
      }
    }
    // Every reported failure reloads the captcha, giving a new seed for the next code request.
    loadCaptcha();
    if (!this.ll_login_notify.isShown())
    {
      this.ll_login_notify.startAnimation(this.slideInAnimation);
      this.ll_login_notify.setVisibility(0);
    }
    this.tv_login_notify.setText(paramString);
  }
  
  @Override
  public void setStepLoading(int paramInt, boolean paramBoolean)
  {
    // Step 1 is submit: loading rotates the user image, puts the button into indeterminate
    // progress and blocks taps. Ending it unblocks taps and stops the rotation but leaves progress
    // to showStatus or onLoginSuccess. Any other step swaps the get-code label for a spinner and
    // back.
    if (paramInt == 1)
    {
      if (paramBoolean)
      {
        this.ivSelectUserImage.startAnimation(this.rotateAnimation);
        this.btnLogin.setProgress(50);
        this.btnLogin.setClickable(false);
        return;
      }
      this.btnLogin.setClickable(true);
      this.ivSelectUserImage.clearAnimation();
      return;
    }
    if (paramBoolean)
    {
      this.tvGetCode.setClickable(false);
      this.tvGetCode.setText("");
      this.pbPhoneCode.setVisibility(0);
      return;
    }
    this.tvGetCode.setText("发送验证码");
    this.tvGetCode.setClickable(true);
    this.pbPhoneCode.setVisibility(8);
  }
  
  @Override
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    this.activity = ((RegisterActivity)paramContext);
  }
  
  @Override
  protected void readArguments(Bundle paramBundle)
  {
    // A null bundle leaves jumpEvent null and loginBackTag 0.
    if (paramBundle != null)
    {
      this.jumpEvent = ((JumpEvent)paramBundle.getParcelable("reg_tag"));
      this.loginBackTag = paramBundle.getInt("reg_login_back_tag");
    }
  }
  
  @Override
  public void setPresenter(PhoneRegisterPresenter paramPhoneRegisterPresenter)
  {
    this.presenter = paramPhoneRegisterPresenter;
  }
  
  @Override
  public void initViews(View paramView)
  {
    this.phonePopup = new LoginMessagePopupWindow(this.rootView.getContext());
    this.confirmPopup = new LoginImagePopupWindow(paramView.getContext());
    this.shaker = new Shaker(paramView.getContext());
    this.btnLogin.setIndeterminateProgressMode(true);
    // The protocol tag starts at 1, which validateInputs reads as agreed; each bindInputView call
    // below tags its icon before validation can read it.
    this.ivProtocol.setTag(Integer.valueOf(1));
    bindInputView(this.actvPhone, this.ivPhoneEdit);
    bindInputView(this.actvPwd, this.ivPwdEdit);
    bindInputView(this.editImgCode, this.ivUserCode);
    bindInputView(this.editCode, this.ivUserMobileCode);
    bindInputView(this.actvRecommenedUsername, this.ivRecommenedUsernameEdit);
    this.rotateAnimation = AnimationUtils.loadAnimation(paramView.getContext(), R.anim.rotate_user_image);
    // Type 1 is Animation.RELATIVE_TO_SELF. Slide-in moves from one own width to the right into
    // place and slide-out does the reverse. Slide-up lifts by one own height and slide-down rises
    // from one height below. Each takes 800 ms.
    this.slideInAnimation = new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
    this.slideInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    this.slideInAnimation.setDuration(800L);
    this.slideOutAnimation = new TranslateAnimation(1, 0.0F, 1, 1.0F, 1, 0.0F, 1, 0.0F);
    this.slideOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    this.slideOutAnimation.setDuration(800L);
    this.slideUpAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -1.0F);
    this.slideUpAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    this.slideUpAnimation.setDuration(800L);
    this.slideDownAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
    this.slideDownAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    this.slideDownAnimation.setDuration(800L);
    // The first captcha loads as the view opens.
    loadCaptcha();
    // throttleFirst keeps the first tap and drops others within 500 ms, so a double tap is handled
    // once.
    com.jakewharton.rxbinding.view.RxView.clicks(this.btnLogin).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new RegisterLoginAction(this));
    com.jakewharton.rxbinding.view.RxView.clicks(this.tvGetCode).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new RegisterGetCodeAction(this));
  }
  
  @Override
  public void onCodeSent()
  {
    this.tvGetCode.setClickable(false);
    // interval(0, 1 s) ticks at once and then every second; take(121) keeps ticks 0 to 120, so the
    // run lasts about 120 seconds. Ticks are observed on the main thread, and RegisterCodeDisabler
    // runs on subscribe.
    this.countdown = rx.Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).take(121).map(new RegisterCountdownMapper(this)).doOnSubscribe(new RegisterCodeDisabler(this)).subscribe(new RegisterCountdownSubscriber(this));
  }
  
  @OnClick({R.id.tvProtocolContent, R.id.llLogin, R.id.tvRecommened, R.id.ivProtocol, R.id.iv_back, R.id.authCodeView})
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.iv_back: 
      getRegisterActivity().finish();
      break;
    case R.id.authCodeView: 
      loadCaptcha();
      break;
    // The recommender row is revealed only once: tvRecommened slides up and hides, rlRecommened
    // slides down into view, and nothing here reverses it.
    case R.id.tvRecommened: 
      if (this.tvRecommened.isShown())
      {
        this.tvRecommened.startAnimation(this.slideUpAnimation);
        this.tvRecommened.setVisibility(8);
        this.rlRecommened.startAnimation(this.slideDownAnimation);
        this.rlRecommened.setVisibility(0);
      }
      break;
    case R.id.ivProtocol: 
      // Toggles the protocol tag between 0 and 1 with the matching icon; the cast relies on
      // initViews having set the tag.
      if (((Integer)paramView.getTag()).intValue() == 0)
      {
        this.ivProtocol.setImageDrawable(ContextCompat.getDrawable(paramView.getContext(), R.drawable.ic_protocol_checked));
        this.ivProtocol.setTag(Integer.valueOf(1));
      }
      else
      {
        this.ivProtocol.setImageDrawable(ContextCompat.getDrawable(paramView.getContext(), R.drawable.ic_protocol_unchecked));
        this.ivProtocol.setTag(Integer.valueOf(0));
      }
      break;
    case R.id.tvProtocolContent: 
      WebViewActivity.startWebPage(paramView.getContext(), "view/agreement.shtml", "");
      break;
    case R.id.llLogin: 
      // With loginBackTag 0 the login screen opens before this one finishes; otherwise the screen
      // only finishes.
      if (this.loginBackTag == 0) {
        LoginActivity.start(paramView.getContext());
      }
      getRegisterActivity().finish();
      break;
    default: 
      break;
    }
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // A popup still showing is dismissed along with the view it was shown over.
    if (this.confirmPopup.isShowing()) {
      this.confirmPopup.dismiss();
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The countdown holds this fragment and its views: it ends with the fragment.
    if (this.countdown != null) {
      this.countdown.unsubscribe();
    }
  }
}
