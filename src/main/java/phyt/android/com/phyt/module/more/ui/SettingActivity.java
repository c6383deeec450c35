/*
 * Hosts several settings-related screens, chosen by a string tag that start passes in the
 * "tag_intent" extra. readIntentExtras stores the tag, and getLayoutId and getContentLayoutId pick
 * their layouts from it. initViews sets the title, creates the matching fragment, constructs a
 * presenter with it where one is needed, and passes the fragment to replaceFragment. Fragments can
 * also attach an SMS content observer to an input field; only one is registered at a time, and it
 * is removed in onDestroy.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.module.login.contract.RegisterView;
import phyt.android.com.phyt.module.login.presenter.RegisterPresenterImpl;
import phyt.android.com.phyt.module.login.ui.ForgetPwdOneFragment;
import phyt.android.com.phyt.module.more.contract.PersonInfoView;
import phyt.android.com.phyt.module.more.contract.PersonView;
import phyt.android.com.phyt.module.more.contract.SysMsgView;
import phyt.android.com.phyt.module.more.presenter.FeedbackPresenter;
import phyt.android.com.phyt.module.more.presenter.InvestmentPresenter;
import phyt.android.com.phyt.module.more.presenter.SysMsgPresenter;
import phyt.android.com.phyt.ui.SmsObserver;

public class SettingActivity extends BaseActivity {

    /**
     * Null until readIntentExtras sees a bundle; while it is null, every equals check fails and
     * both layout methods return their defaults.
     */
    private String fragmentTag;
    private SmsObserver smsObserver;
    TextView rightButton;
    Fragment currentFragment = null;

    /**
     * The tag picks the layout and the fragment. A tag that matches no branch in initViews
     * leaves currentFragment null.
     */
    public static void start(Context context, String tag) {
        Intent starter = new Intent(context, SettingActivity.class);
        starter.putExtra("tag_intent", tag);
        context.startActivity(starter);
    }

    @Override
    protected void readIntentExtras(Bundle bundle) {
        if (bundle != null) {
            fragmentTag = bundle.getString("tag_intent");
        }
    }

    public void registerSmsObserver(EditText mEtAuthCode) {
        if (smsObserver != null) getContentResolver().unregisterContentObserver(smsObserver);
        smsObserver = new SmsObserver(new Handler(), this, mEtAuthCode);
        this.getContentResolver()
                .registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        // Only the return-records screen uses the toolbar layout.
        return "tag_back_section".equals(fragmentTag) ? R.layout.activity_setting_toolbar : R.layout.activity_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer from registerSmsObserver; the null check covers screens that never
        // registered one.
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        // Only the investment-records screen uses its own menu layout.
        return "tag_invesment_record".equals(fragmentTag) ? R.layout.activity_investmentrecord_menu : R.layout.activity_setting_menu;
    }

    @Override
    public void initViews() {
        if ("tag_setting".equals(fragmentTag)) {
            titleView.setText("我的信息");
            currentFragment = new SettingFragment();
            // The presenter is constructed with the fragment and not kept by the activity; the
            // cast throws if the fragment does not implement the view interface.
            new FeedbackPresenter((PersonInfoView) currentFragment);
        } else if ("tag_more_setting".equals(fragmentTag)) {
            titleView.setText("关于我们");
            currentFragment = new MoreSettingFragment();
        } else if ("tag_qr_code".equals(fragmentTag)) {
            titleView.setText("官方微信");
            currentFragment = new QrCodeFragment();
        } else if ("tag_feed_back".equals(fragmentTag)) {
            titleView.setText("意见反馈");
            currentFragment = new FeedbackFragment();
            new FeedbackPresenter((PersonInfoView) currentFragment);
        } else if ("tag_frorget".equals(fragmentTag)) {
            titleView.setText("忘记密码");
            currentFragment = new ForgetPwdOneFragment();
            new RegisterPresenterImpl((RegisterView) currentFragment);
        } else if ("tag_sys_msg".equals(fragmentTag)) {
            titleView.setText("消息中心");
            // The message centre shows the right layout with an "编辑" text button, and clicks
            // anywhere on that layout go to SettingEditToggleListener with this activity.
            getRightLayout().setVisibility(View.VISIBLE);
            rightButton = new TextView(this);
            rightButton.setText("编辑");
            rightButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            rightButton.setTextSize(17);
            getRightLayout().addView(rightButton);
            currentFragment = new SysMsgFragment();
            new SysMsgPresenter((SysMsgView) currentFragment);
            getRightLayout().setOnClickListener(new SettingEditToggleListener(this));
        } else if ("tag_invesment_record".equals(fragmentTag)) {
            titleView.setText("投资记录");
            // No presenter is constructed here for this screen.
            currentFragment = new InvestmentRecordFragment();
        } else if ("tag_back_section".equals(fragmentTag)) {
            titleView.setText("回款记录");
            // The right layout is made visible, but nothing is added to it here.
            getRightLayout().setVisibility(View.VISIBLE);
            currentFragment = new BackSectionFragment();
            new InvestmentPresenter((PersonView) currentFragment);
        }
        replaceFragment(currentFragment);
    }

}
