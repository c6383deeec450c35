/*
 * Binds ForgetPwdTwoFragment's view fields through the ButterKnife Finder and clears them again in
 * unbind. The constructor looks up each view by resource id and assigns it to the target. Every
 * lookup is required, so a missing id makes the Finder throw during binding, with the description
 * string naming the field. The two edit icons also get click listeners. The binder keeps private
 * references to these icons so that unbind can detach the listeners. Binding happens once per
 * instance, and unbind may run only once.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dd.CircularProgressButton;

import phyt.android.com.phyt.R;

public class ForgetPwdTwoBinder<T extends ForgetPwdTwoFragment> implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on this icon.
   */
  private android.view.View ivPwdEditView;

  private android.view.View ivPwdEditTwoView;

  protected ForgetPwdTwoBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.actvPwd = finder.findRequiredViewAsType(source, R.id.actv_pwd, "field 'actvPwd'", EditText.class);
    target.ivLablePwd = finder.findRequiredViewAsType(source, R.id.iv_lable_pwd, "field 'ivLablePwd'", ImageView.class);
    // This icon view is looked up once and used three ways: it is cast into the target field, kept
    // for unbind, and given its click listener.
    View view = finder.findRequiredView(source, R.id.iv_pwd_edit, "field 'ivPwdEdit' and method 'onClick'");
    target.ivPwdEdit = finder.castView(view, R.id.iv_pwd_edit, "field 'ivPwdEdit'");
    ivPwdEditView = view;
    view.setOnClickListener(new ForgetPwdTwoPasswordIconClickListener(this,target));
    target.rlPwd = finder.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.actvPwdTwo = finder.findRequiredViewAsType(source, R.id.actv_pwd_two, "field 'actvPwdTwo'", EditText.class);
    target.ivLablePwdTwo = finder.findRequiredViewAsType(source, R.id.iv_lable_pwd_two, "field 'ivLablePwdTwo'", ImageView.class);
    // The local view variable is reused for the second icon; the first icon is already stored in
    // ivPwdEditView.
    view = finder.findRequiredView(source, R.id.iv_pwd_edit_two, "field 'ivPwdEditTwo' and method 'onClick'");
    target.ivPwdEditTwo = finder.castView(view, R.id.iv_pwd_edit_two, "field 'ivPwdEditTwo'");
    ivPwdEditTwoView = view;
    view.setOnClickListener(new ForgetPwdTwoRepeatPasswordIconClickListener(this,target));
    target.rlPwdTwo = finder.findRequiredViewAsType(source, R.id.rl_pwd_two, "field 'rlPwdTwo'", RelativeLayout.class);
    target.tvWarnning = finder.findRequiredViewAsType(source, R.id.tv_warnning, "field 'tvWarnning'", TextView.class);
    target.tvLoginNotify = finder.findRequiredViewAsType(source, R.id.tv_login_notify, "field 'tvLoginNotify'", TextView.class);
    target.llLoginNotify = finder.findRequiredViewAsType(source, R.id.ll_login_notify, "field 'llLoginNotify'", LinearLayout.class);
    // The resource id is btn_next, while the field it fills is btnConfirmNewPassword.
    target.btnConfirmNewPassword = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnConfirmNewPassword'", CircularProgressButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actvPwd = null;
    target.ivLablePwd = null;
    target.ivPwdEdit = null;
    target.rlPwd = null;
    target.actvPwdTwo = null;
    target.ivLablePwdTwo = null;
    target.ivPwdEditTwo = null;
    target.rlPwdTwo = null;
    target.tvWarnning = null;
    target.tvLoginNotify = null;
    target.llLoginNotify = null;
    target.btnConfirmNewPassword = null;

    // Listeners are detached before the private references are dropped, since the icons can't be
    // reached afterward.
    ivPwdEditView.setOnClickListener(null);
    ivPwdEditView = null;
    ivPwdEditTwoView.setOnClickListener(null);
    ivPwdEditTwoView = null;

    this.target = null;
  }
}
