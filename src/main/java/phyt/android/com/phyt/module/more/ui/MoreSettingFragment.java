/*
 * The about screen shows the app version and throttles taps on the update-check and feedback rows.
 * Other taps go to web pages, the QR code screen, the message centre or a call-service confirm
 * dialog. The version text is the package version code divided by ten, formatted with one decimal,
 * with ".0" appended.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.ui.DeviceUtils;
import phyt.android.com.phyt.ui.DialogUtil;
import phyt.android.com.phyt.ui.UpdateChecker;

/**
 * 关于我们
 */
public class MoreSettingFragment extends BaseFragment {
    UpdateChecker updateChecker;
    @BindView(R.id.tv_status_cerper)
    TextView tvStatusCerter;
    @BindView(R.id.rl_detect)
    RelativeLayout rl_detect;
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedback;
    /**
     * Needs at least one digit before the point and exactly one after it: 2.3 gives "2.3" and 12
     * gives "12.0".
     */
    private DecimalFormat priceFormat = new DecimalFormat("##0.0");

    /**
     * The confirm action goes to CallServiceListener with this fragment, and the title is set on
     * the builder before it is shown.
     */
    private void showCallDialog() {
        android.support.v7.app.AlertDialog.Builder confirmDialog = DialogUtil.createConfirmDialog(rootView.getContext(), "是否拨打客服：400-000-0000", new CallServiceListener(this));
        confirmDialog.setTitle("联系客服");
        confirmDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_more;
    }

    @Override
    public void initViews(View view) {
        int versionCode = DeviceUtils.getVersionCode(App.getInstance().getContext().getPackageName());
        // For example, version code 23 gives 2.3 and the text "当前版本：2.3.0", and code 120 gives
        // "12.0.0".
        String v = formatVersion(versionCode / 10.0F);
        tvStatusCerter.setText("当前版本：" + v + ".0");


        // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
        // double tap reaches the listener once.
        com.jakewharton.rxbinding.view.RxView.clicks(rl_detect)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new MoreSettingRefreshListener(this));
        com.jakewharton.rxbinding.view.RxView.clicks(rl_feedback)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new MoreSettingFeedbackListener(this));
    }

    /**
     * rl_sys_msg opens the message centre, the same tag MoreFragment uses for iv_sys_msg.
     */
    @OnClick({R.id.tv_dwr, R.id.tv_xgmm, R.id.rl_feedback, R.id.tv_Demo, R.id.rl_sys_msg, R.id.tv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Demo:
                WebViewActivity.startWebPage(rootView.getContext(), "phyt/wechat/about/js.shtml", "");
                break;
            case R.id.tv_dwr:
                WebViewActivity.startWebPage(rootView.getContext(), "phyt/wechat/news/ptgg.shtml", "");
                break;
            case R.id.tv_xgmm:
                SettingActivity.start(rootView.getContext(), "tag_qr_code");
                break;
            case R.id.rl_sys_msg:
                SettingActivity.start(view.getContext(), "tag_sys_msg");
                break;
            case R.id.tv_contact:
                showCallDialog();
                break;
        }
    }

    public String formatVersion(float version) {
        return priceFormat.format(version);
    }
}
