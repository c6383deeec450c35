/*
 * Hosts the registration screen. The start overloads put an optional JumpEvent and an int
 * login-back tag (0 by default) into the intent, and readIntentExtras reads them back. initViews
 * builds the RegisterFragment from those values, adds it, and creates a PhoneRegisterPresenterImpl
 * around it. registerSmsObserver passes a code field to an SmsObserver that watches the SMS
 * content provider. At most one observer is registered at a time, and onDestroy removes it.
 */
package phyt.android.com.phyt.module.login.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.EditText;

import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.login.presenter.PhoneRegisterPresenterImpl;
import phyt.android.com.phyt.ui.SmsObserver;

/**
 * 注册
 *
 */
public class RegisterActivity extends BaseActivity {

    RegisterFragment registerFragment;

    private SmsObserver smsObserver;
    private JumpEvent jumpEvent;
    private int loginBackTag;

    public static void start(final Context context){
        start(context, 0);
    }

    public static void start(final Context context, final int loginTag){
        start(context, null, loginTag);
    }

    public static void start(final Context context, final JumpEvent jumpEvent){
        start(context, jumpEvent, 0);
    }

    public static void start(final Context context, final JumpEvent jumpEvent, final int loginTag){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("reg_tag", jumpEvent);
        intent.putExtra("reg_login_back_tag", loginTag);
        context.startActivity(intent);
    }

    @Override
    protected void readIntentExtras(Bundle bundle) {
        if (bundle != null) {
            jumpEvent = bundle.getParcelable("reg_tag");
            // getInt returns 0 when the key is missing.
            loginBackTag = bundle.getInt("reg_login_back_tag");
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void initViews() {
        // Keeps the keyboard hidden when the screen opens, and resizes the window when the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        registerFragment = RegisterFragment.newInstance(jumpEvent, loginBackTag);
        addFragment(registerFragment);
        // The presenter instance is not kept here; it receives only the fragment.
        new PhoneRegisterPresenterImpl(registerFragment);
    }

    public void registerSmsObserver(EditText codeEdit) {
        // The previous observer is unregistered first, so repeated calls do not leave several
        // observers running.
        if (smsObserver != null) getContentResolver().unregisterContentObserver(smsObserver);
        smsObserver = new SmsObserver(new Handler(), this, codeEdit);
        Uri uri = Uri.parse("content://sms/");
        getContentResolver().registerContentObserver(uri, true, smsObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }
}
