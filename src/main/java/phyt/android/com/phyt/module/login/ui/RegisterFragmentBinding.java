/*
 * Binds the registration screen's views by id into 32 RegisterFragment fields and attaches click
 * listeners to six of them: ivBack, authCodeView, tvRecommened, ivProtocol, tvProtocolContent and
 * llLogin. The constructor fills the fields and sets the listeners; unbind nulls the same 32
 * fields, removes the six listeners and marks the binding cleared, so a field or listener added to
 * one must be added to the other. Each listener is built from this binding and the fragment, and
 * the six private View fields let unbind reach the clickable views after their fragment fields are
 * nulled.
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
 * T admits RegisterFragment or a subclass; the binding is released through butterknife's Unbinder
 * interface.
 */
public class RegisterFragmentBinding<T extends RegisterFragment> implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; unbind checks it to reject a second call.
   */
  protected T target;

  /**
   * Like the five fields below, a second reference to a clickable view, kept so its listener can
   * be removed after the fragment field is cleared.
   */
  private View backView;

  private View authCodeClickView;

  private View recommenedView;

  private View protocolView;

  private View protocolContentView;

  private View loginView;

  /**
   * Every lookup throws if source lacks the id, naming the field in the quoted description, so a
   * layout missing any listed view fails during construction rather than with a null field later.
   */
  protected RegisterFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Holds each clickable view in turn between its lookup, its cast into the fragment field, its
    // private copy and its listener.
    View view;
      view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
      target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
      backView = view;
      view.setOnClickListener(new RegisterBackClickListener(this, target));
      target.ivSelectUserImage = finder.findRequiredViewAsType(source, R.id.ivSelectUserImage, "field 'ivSelectUserImage'", ImageView.class);
      target.actvPhone = finder.findRequiredViewAsType(source, R.id.actvPhone, "field 'actvPhone'", AutoCompleteTextView.class);
      target.ivLablePhone = finder.findRequiredViewAsType(source, R.id.ivLablePhone, "field 'ivLablePhone'", ImageView.class);
      // ivPhoneEdit and ivUserCode are bound without listeners here, so taps on them reach no
      // handler from this binding.
      target.ivPhoneEdit = finder.findRequiredViewAsType(source, R.id.ivPhoneEdit, "field 'ivPhoneEdit'", ImageView.class);
      target.actvPwd = finder.findRequiredViewAsType(source, R.id.actvPwd, "field 'actvPwd'", EditText.class);
      target.ivLablePwd = finder.findRequiredViewAsType(source, R.id.ivLablePwd, "field 'ivLablePwd'", ImageView.class);
      target.ivPwdEdit = finder.findRequiredViewAsType(source, R.id.ivPwdEdit, "field 'ivPwdEdit'", ImageView.class);
      target.ivLableCode = finder.findRequiredViewAsType(source, R.id.ivLableCode, "field 'ivLableCode'", ImageView.class);
      target.editImgCode = finder.findRequiredViewAsType(source, R.id.editImgCode, "field 'editImgCode'", EditText.class);
      target.ivUserCode = finder.findRequiredViewAsType(source, R.id.ivUserCode, "field 'ivUserCode'", ImageView.class);
      view = finder.findRequiredView(source, R.id.authCodeView, "field 'authCodeView' and method 'onClick'");
      target.authCodeView = finder.castView(view, R.id.authCodeView, "field 'authCodeView'");
      authCodeClickView = view;
      view.setOnClickListener(new RegisterCaptchaImageClickListener(this, target));
      target.llCode = finder.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
      target.ivLableMobileCode = finder.findRequiredViewAsType(source, R.id.ivLableMobileCode, "field 'ivLableMobileCode'", ImageView.class);
      target.editCode = finder.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
      target.ivUserMobileCode = finder.findRequiredViewAsType(source, R.id.ivUserMobileCode, "field 'ivUserMobileCode'", ImageView.class);
      target.tvGetCode = finder.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
      view = finder.findRequiredView(source, R.id.tvRecommened, "field 'tvRecommened' and method 'onClick'");
      target.tvRecommened = finder.castView(view, R.id.tvRecommened, "field 'tvRecommened'");
      recommenedView = view;
      view.setOnClickListener(new RegisterRecommenderClickListener(this, target));
      target.actvRecommenedUsername = finder.findRequiredViewAsType(source, R.id.actvRecommenedUsername, "field 'actvRecommenedUsername'", AutoCompleteTextView.class);
      target.ivLableRecommenedUsername = finder.findRequiredViewAsType(source, R.id.ivLableRecommenedUsername, "field 'ivLableRecommenedUsername'", ImageView.class);
      target.ivRecommenedUsernameEdit = finder.findRequiredViewAsType(source, R.id.ivRecommenedUsernameEdit, "field 'ivRecommenedUsernameEdit'", ImageView.class);
      target.rlRecommened = finder.findRequiredViewAsType(source, R.id.rlRecommened, "field 'rlRecommened'", RelativeLayout.class);
      // The field is btnLogin but the id is actionLogin.
      target.btnLogin = finder.findRequiredViewAsType(source, R.id.actionLogin, "field 'btnLogin'", CircularProgressButton.class);
      // ivProtocol and tvProtocolContent each get their own listener class, so tapping the icon
      // and tapping the text are handled separately.
      view = finder.findRequiredView(source, R.id.ivProtocol, "field 'ivProtocol' and method 'onClick'");
      target.ivProtocol = finder.castView(view, R.id.ivProtocol, "field 'ivProtocol'");
      protocolView = view;
      view.setOnClickListener(new RegisterProtocolCheckClickListener(this, target));
      target.llProtocol = finder.findRequiredViewAsType(source, R.id.llProtocol, "field 'llProtocol'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tvProtocolContent, "field 'tvProtocolContent' and method 'onClick'");
      target.tvProtocolContent = finder.castView(view, R.id.tvProtocolContent, "field 'tvProtocolContent'");
      protocolContentView = view;
      view.setOnClickListener(new RegisterProtocolTextClickListener(this, target));
      view = finder.findRequiredView(source, R.id.llLogin, "field 'llLogin' and method 'onClick'");
      target.llLogin = finder.castView(view, R.id.llLogin, "field 'llLogin'");
      loginView = view;
      view.setOnClickListener(new RegisterLoginLinkClickListener(this, target));
      // The id is pb_phonecode, without the underscore used by pb_authcode below.
      target.pbPhoneCode = finder.findRequiredViewAsType(source, R.id.pb_phonecode, "field 'pbPhoneCode'", ProgressBar.class);
      // These three fields and rl_phone use snake_case names matching their ids, unlike the
      // camelCase fields above.
      target.tv_login_notify = finder.findRequiredViewAsType(source, R.id.tv_login_notify, "field 'tv_login_notify'", TextView.class);
      target.ll_login_notify = finder.findRequiredViewAsType(source, R.id.ll_login_notify, "field 'll_login_notify'", LinearLayout.class);
      target.mPbAuthcode = finder.findRequiredViewAsType(source, R.id.pb_authcode, "field 'mPbAuthcode'", ProgressBar.class);
      target.rl_phone = finder.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
  }

  /**
   * Nulls the fragment's view fields first, then detaches and drops the six listeners through the
   * private copies, and marks the binding cleared last.
   */
  @Override public void unbind() {
    T target = this.target;
    // Reached on a repeated call, since the final step nulls this.target; no field is touched
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivSelectUserImage = null;
    target.actvPhone = null;
    target.ivLablePhone = null;
    target.ivPhoneEdit = null;
    target.actvPwd = null;
    target.ivLablePwd = null;
    target.ivPwdEdit = null;
    target.ivLableCode = null;
    target.editImgCode = null;
    target.ivUserCode = null;
    target.authCodeView = null;
    target.llCode = null;
    target.ivLableMobileCode = null;
    target.editCode = null;
    target.ivUserMobileCode = null;
    target.tvGetCode = null;
    target.tvRecommened = null;
    target.actvRecommenedUsername = null;
    target.ivLableRecommenedUsername = null;
    target.ivRecommenedUsernameEdit = null;
    target.rlRecommened = null;
    target.btnLogin = null;
    target.ivProtocol = null;
    target.llProtocol = null;
    target.tvProtocolContent = null;
    target.llLogin = null;
    target.pbPhoneCode = null;
    target.tv_login_notify = null;
    target.ll_login_notify = null;
    target.mPbAuthcode = null;
    target.rl_phone = null;

      // The fragment fields for these views are already null, so the private copies are the only
      // remaining path to them.
      backView.setOnClickListener(null);
      backView = null;
      authCodeClickView.setOnClickListener(null);
      authCodeClickView = null;
      recommenedView.setOnClickListener(null);
      recommenedView = null;
      protocolView.setOnClickListener(null);
      protocolView = null;
      protocolContentView.setOnClickListener(null);
      protocolContentView = null;
      loginView.setOnClickListener(null);
      loginView = null;

    this.target = null;
  }
}
