/*
 * Looks up each view of the forgot-password step's layout by id, stores it in a field of
 * ForgetPwdOneFragment and attaches click listeners to four of them; unbind undoes both. The
 * constructor is the only place the fields are filled and unbind the only place they are cleared,
 * so they run once each, constructor first. Every listener is built from this binding and the
 * fragment. The four private View fields keep the clickable views reachable after the fragment's
 * own fields are nulled.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dd.CircularProgressButton;

import phyt.android.com.phyt.R;

/**
 * Implements butterknife's Unbinder so the owner can release every bound view with one call; T
 * admits ForgetPwdOneFragment or any subclass of it.
 */
public class ForgetPwdOneFragmentBinding<T extends ForgetPwdOneFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the three fields below hold the same objects as the fragment's clickable view fields,
   * because unbind nulls those fields before it removes the listeners.
   */
  private View phoneEditView;

  private View userCodeView;

  private View authCodeClickView;

  private View userMobileCodeView;

  /**
   * Each lookup is a required-view call, which throws when source lacks the id and names the field
   * from the quoted description, so a layout missing any of these views fails here instead of
   * leaving a null field.
   */
  protected ForgetPwdOneFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for the clickable views: each is found untyped, cast into its fragment field, saved
    // in a private field for unbind, then given its listener.
    View view;
      target.actvPhone = finder.findRequiredViewAsType(source, R.id.actv_phone, "field 'actvPhone'", AutoCompleteTextView.class);
      target.ivLablePhone = finder.findRequiredViewAsType(source, R.id.iv_lable_phone, "field 'ivLablePhone'", ImageView.class);
      view = finder.findRequiredView(source, R.id.iv_phone_edit, "field 'ivPhoneEdit' and method 'onClick'");
      target.ivPhoneEdit = finder.castView(view, R.id.iv_phone_edit, "field 'ivPhoneEdit'");
      phoneEditView = view;
      view.setOnClickListener(new ForgetPwdOnePhoneIconClickListener(this, target));
      target.rlPhone = finder.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
      target.ivLableCode = finder.findRequiredViewAsType(source, R.id.iv_lable_code, "field 'ivLableCode'", ImageView.class);
      target.editImgCode = finder.findRequiredViewAsType(source, R.id.edit_img_code, "field 'editImgCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_user_code, "field 'ivUserCode' and method 'onClick'");
      target.ivUserCode = finder.castView(view, R.id.iv_user_code, "field 'ivUserCode'");
      userCodeView = view;
      view.setOnClickListener(new ForgetPwdOneImgCodeIconClickListener(this, target));
      // The captcha image has id iv_verify_code but is stored in authCodeView.
      view = finder.findRequiredView(source, R.id.iv_verify_code, "field 'authCodeView' and method 'onClick'");
      target.authCodeView = finder.castView(view, R.id.iv_verify_code, "field 'authCodeView'");
      authCodeClickView = view;
      view.setOnClickListener(new ForgetPwdOneCaptchaImageClickListener(this, target));
      target.mPbAuthcode = finder.findRequiredViewAsType(source, R.id.pb_authcode, "field 'mPbAuthcode'", ProgressBar.class);
      target.llCode = finder.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
      target.ivLableMobileCode = finder.findRequiredViewAsType(source, R.id.iv_lable_mobile_code, "field 'ivLableMobileCode'", ImageView.class);
      target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_user_mobile_code, "field 'ivUserMobileCode' and method 'onClick'");
      target.ivUserMobileCode = finder.castView(view, R.id.iv_user_mobile_code, "field 'ivUserMobileCode'");
      userMobileCodeView = view;
      view.setOnClickListener(new ForgetPwdOneSmsCodeIconClickListener(this, target));
      target.tvGetCode = finder.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
      target.pbPhoneCode = finder.findRequiredViewAsType(source, R.id.pb_phone_code, "field 'pbPhoneCode'", ProgressBar.class);
      target.llMobileCode = finder.findRequiredViewAsType(source, R.id.ll_mobile_code, "field 'llMobileCode'", LinearLayout.class);
      target.tvLoginNotify = finder.findRequiredViewAsType(source, R.id.tv_login_notify, "field 'tvLoginNotify'", TextView.class);
      target.llLoginNotify = finder.findRequiredViewAsType(source, R.id.ll_login_notify, "field 'llLoginNotify'", LinearLayout.class);
      // The field name differs from the layout id: the confirm button is the view with id
      // btn_next.
      target.btnConfirmNewPassword = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnConfirmNewPassword'", CircularProgressButton.class);
  }

  /**
   * Clears every view field the constructor set and detaches the four listeners, which hold this
   * binding and the fragment, so the views keep no reference to either.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call fails here, because the last step below nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actvPhone = null;
    target.ivLablePhone = null;
    target.ivPhoneEdit = null;
    target.rlPhone = null;
    target.ivLableCode = null;
    target.editImgCode = null;
    target.ivUserCode = null;
    target.authCodeView = null;
    target.mPbAuthcode = null;
    target.llCode = null;
    target.ivLableMobileCode = null;
    target.editCode = null;
    target.ivUserMobileCode = null;
    target.tvGetCode = null;
    target.pbPhoneCode = null;
    target.llMobileCode = null;
    target.tvLoginNotify = null;
    target.llLoginNotify = null;
    target.btnConfirmNewPassword = null;

      phoneEditView.setOnClickListener(null);
      phoneEditView = null;
      userCodeView.setOnClickListener(null);
      userCodeView = null;
      authCodeClickView.setOnClickListener(null);
      authCodeClickView = null;
      userMobileCodeView.setOnClickListener(null);
      userMobileCodeView = null;

    this.target = null;
  }
}
