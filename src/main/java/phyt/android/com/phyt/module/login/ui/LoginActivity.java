/*
 * Hosts the login screen. start() launches it, with or without a JumpEvent in the intent extras,
 * and initViews wraps that event in a new LoginFragment, shows it and builds a LoginPresenterImpl
 * around it. On finish, a stored event is posted on the app's event bus unless the fragment
 * reports a successful login.
 */
package phyt.android.com.phyt.module.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.login.presenter.LoginPresenterImpl;
import phyt.android.com.phyt.util.rxbus.EventBus;

public class LoginActivity extends BaseActivity {
	/**
	 * Used both as the intent extra key read by readIntentExtras and as the fragment argument key.
	 */
	public static String extraKey = "TAG_LOGIN";
	private JumpEvent jumpEvent;
	private LoginFragment loginFragment;

	public static void start(Context context) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}

	public static void start(Context context, JumpEvent event) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra(extraKey, event);
		context.startActivity(intent);
	}

	@Override
	protected void readIntentExtras(Bundle savedInstanceState) {
		// jumpEvent is read from the intent extras. Without them it stays null.
		if (savedInstanceState != null) {
			// The bundle is read under the same extraKey that start() uses for the intent extra.
			jumpEvent = (JumpEvent) savedInstanceState.getParcelable(extraKey);
		}
	}

	@Override
	public void finish() {
		super.finish();
		//登录成功，不再发送事件到新的页面
		if (jumpEvent != null && !loginFragment.loginSucceeded) {
			//send event
			EventBus.getInstance().post(jumpEvent);
		}
	}


	@Override
	protected String getPageName() {
		return getClass().getSimpleName();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	public void initViews() {
		loginFragment = LoginFragment.newInstance(jumpEvent);
		replaceFragment(loginFragment);
		// The presenter is not kept here; the fragment is its only link to this screen.
		new LoginPresenterImpl(loginFragment);
	}
}
