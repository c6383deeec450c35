/*
 * Binds the login fragment's views and click handlers from a view source, then tears them down
 * again. The constructor looks up each view by id through the Finder and stores it in the
 * fragment's field. For six clickable views it also keeps its own reference and attaches a
 * debounced listener. unbind reverses this exactly once: it clears the fragment fields, detaches
 * the listeners through the kept references, and then drops the target.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dd.CircularProgressButton;

import phyt.android.com.phyt.R;

public class LoginFragmentUnbinder<T extends LoginFragment> implements Unbinder {
    /**
     * Typed as the fragment subclass, so one unbinder serves LoginFragment and any subclass of it.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners, because the fragment's own fields are
     * nulled before the listeners are detached.
     */
    private View forgetView;
    private View backView;
    private View userEditView;
    private View userPwdView;
    private View userCodeView;
    private View authCodeClickView;

    /**
     * Every lookup is required, so a missing id stops binding with an error that carries the
     * description string. Fields bound before that failure stay set.
     */
    protected LoginFragmentUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.actvUsername = finder.findRequiredViewAsType(source, R.id.actv_login_username, "field 'actvUsername'", AutoCompleteTextView.class);
        target.editPassword = finder.findRequiredViewAsType(source, R.id.edit_login_password, "field 'editPassword'", EditText.class);
        target.btnLogin = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", CircularProgressButton.class);
        target.btnRegister = finder.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", LinearLayout.class);
        // Clickable views are fetched once as a plain View and then cast for the typed field, so
        // the same instance backs both the field and the listener.
        view = finder.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onClick'");
        target.btnForget = (TextView) finder.castView(view, R.id.btn_forget, "field 'btnForget'");
        forgetView = view;
        // The listener holds the fragment directly, so the fragment stays reachable from this view
        // until unbind detaches it.
        forgetView.setOnClickListener(new ForgetClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'ivBack'");
        backView = view;
        backView.setOnClickListener(new BackClickListener(this, target));
        target.ivLoginLogo = finder.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
        view = finder.findRequiredView(source, R.id.iv_user_edit, "field 'ivUserEdit' and method 'onClick'");
        target.ivUserEdit = (ImageView) finder.castView(view, R.id.iv_user_edit, "field 'ivUserEdit'");
        userEditView = view;
        userEditView.setOnClickListener(new LoginUsernameIconClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_user_pwd, "field 'ivUserPwd' and method 'onClick'");
        target.ivUserPwd = (ImageView) finder.castView(view, R.id.iv_user_pwd, "field 'ivUserPwd'");
        userPwdView = view;
        userPwdView.setOnClickListener(new LoginPasswordIconClickListener(this, target));
        target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        view = finder.findRequiredView(source, R.id.iv_user_code, "field 'ivUserCode' and method 'onClick'");
        target.ivUserCode = (ImageView) finder.castView(view, R.id.iv_user_code, "field 'ivUserCode'");
        userCodeView = view;
        userCodeView.setOnClickListener(new LoginCodeIconClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_authcode, "field 'authCodeView' and method 'onClick'");
        target.authCodeView = (ImageView) finder.castView(view, R.id.iv_authcode, "field 'authCodeView'");
        authCodeClickView = view;
        authCodeClickView.setOnClickListener(new LoginCaptchaImageClickListener(this, target));
        target.llCode = finder.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.tv_login_notify = finder.findRequiredViewAsType(source, R.id.tv_login_notify, "field 'tv_login_notify'", TextView.class);
        target.ll_login_notify = finder.findRequiredViewAsType(source, R.id.ll_login_notify, "field 'll_login_notify'", LinearLayout.class);
        target.mPbAuthcode = finder.findRequiredViewAsType(source, R.id.pb_authcode, "field 'mPbAuthcode'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.actvUsername = null;
        target.editPassword = null;
        target.btnLogin = null;
        target.btnRegister = null;
        target.btnForget = null;
        target.ivBack = null;
        target.ivLoginLogo = null;
        target.ivUserEdit = null;
        target.ivUserPwd = null;
        target.editCode = null;
        target.ivUserCode = null;
        target.authCodeView = null;
        target.llCode = null;
        target.tv_login_notify = null;
        target.ll_login_notify = null;
        target.mPbAuthcode = null;

        // Listeners are removed before the references are dropped, because once nulled these
        // fields could no longer reach them.
        forgetView.setOnClickListener(null);
        forgetView = null;
        backView.setOnClickListener(null);
        backView = null;
        userEditView.setOnClickListener(null);
        userEditView = null;
        userPwdView.setOnClickListener(null);
        userPwdView = null;
        userCodeView.setOnClickListener(null);
        userCodeView = null;
        authCodeClickView.setOnClickListener(null);
        authCodeClickView = null;

        // Nulling the target marks the unbinder as spent, and the check at the top then rejects
        // any further unbind call with IllegalStateException.
        this.target = null;
    }
}
