/*
 * Account settings screen. When the view is set up, the presenter is asked for person and member
 * info. It fills verification, bank card, mobile and member-level rows from the two callbacks, and
 * each row opens a web page or the gesture screen when tapped. The gesture row starts a
 * verification and subscribes once to JumpEvents. handleJumpEvent then either opens gesture
 * editing or sends the app back to the main screen. The activity is held through a weak reference
 * that onAttach sets, onDestroyView clears and getBaseActivity rebuilds on demand.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.lang.ref.WeakReference;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.entity.BaseInfo;
import phyt.android.com.phyt.entity.JsonObject;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.entity.PersonInfo;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.module.more.contract.CookiePresenterContract;
import phyt.android.com.phyt.module.more.contract.PersonInfoView;
import phyt.android.com.phyt.module.more.presenter.FeedbackPresenter;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.ToastUtils;
import phyt.android.com.phyt.util.rxbus.EventBus;

import rx.Subscription;

public class SettingFragment extends BaseFragment<FeedbackPresenter> implements PersonInfoView {
    @BindView(R.id.rlCerter)
    RelativeLayout rlCerter;
    @BindView(R.id.rlMobile)
    RelativeLayout rlMobile;
    @BindView(R.id.rlBank)
    RelativeLayout rlBank;
    @BindView(R.id.rlLoginPassword)
    RelativeLayout rlLoginPassword;
    @BindView(R.id.rlSafetyPassword)
    RelativeLayout rlSafetyPassword;
    @BindView(R.id.rlGesturePassword)
    RelativeLayout rlGesturePassword;

    @BindView(R.id.ivCerterGo)
    ImageView ivCerterGo;
    @BindView(R.id.ivStatusBankGo)
    ImageView ivStatusBankGo;
    @BindView(R.id.tvStatusCerter)
    TextView tvStatusCerter;
    @BindView(R.id.tvStatusBank)
    TextView tvStatusBank;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tvSafetyExit)
    TextView tvSafetyExit;

    /**
     * The bank row opens this page path. showPersonInfo keeps the first path while no bank name is
     * known and switches to the second one once a bank name is present.
     */
    private String bankAuthUrl = "phyt/wechat/user_bank_auth.shtml";

    /**
     * Both flags only ever go from false to true. showLoading hides the spinner only after both
     * info callbacks have delivered a non-null object.
     */
    private boolean hasBaseInfo = false;
    private boolean hasPersonInfo = false;

    /**
     * Held weakly, so the fragment does not keep a finished activity alive. Callers must allow for
     * get() returning null.
     */
    private WeakReference<BaseActivity> activityRef;

    private Subscription jumpSubscription;

    /**
     * After onDestroyView clears the reference, the next call rebuilds it from getActivity().
     */
    private BaseActivity getBaseActivity() {
        if (activityRef == null) {
            activityRef = new WeakReference<>((BaseActivity) getActivity());
        }
        if (activityRef == null) {
            throw new NullPointerException(getClass().getSimpleName() + ".GestureVerifyFragment is null");
        }
        return activityRef.get();
    }

    // 手势密码验证结果的跳转处理
    private void handleJumpEvent(JumpEvent event) {
        // Only a ("setting", 1) event is handled, which is the one the gesture row attaches when
        // it starts verification. Events for other screens on the same bus are ignored.
        if (event != null && "setting".equals(event.getJumpType()) && event.getJumpId() == 1) {
            // A successful result whose target is "gesture" opens gesture editing. A failure, or
            // any other target, falls through to the exit branch.
            if (event.isSuccess() && !CommonUtils.isBlank(event.getTarget())
                    && "gesture".equals(event.getTarget())) {
                GestureActivity.start(rootView.getContext(), "gesture_tag_edit");
            } else {
                // The ("main", 0) event is posted before finishing; the tvSafetyExit click posts
                // the same event on logout.
                EventBus.getInstance().post(new JumpEvent("main", 0));
                getBaseActivity().finish();
            }
        }
    }

    // 供事件订阅者调用
    static void dispatchJumpEvent(SettingFragment fragment, JumpEvent event) {
        // handleJumpEvent is private, so this static package-level entry lets a listener class in
        // the same package reach it.
        fragment.handleJumpEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException on attach.
        activityRef = new WeakReference<>((BaseActivity) context);
    }

    @Override
    public void showPersonInfo(PersonInfo personInfo) {
        if (personInfo != null) {
            int colorBlue = ContextCompat.getColor(rootView.getContext(), R.color.colorAccent);
            int colorGray = ContextCompat.getColor(rootView.getContext(), R.color.gray2);

            hasPersonInfo = true;
            String txtCerter;
            int personId = personInfo.getIsCheckedIdentification();

            // A flag of 0 means unverified. The row then shows gray placeholder text, keeps its
            // arrow and stays clickable. Any other value shows the real name in the accent color,
            // hides the arrow and disables the row.
            txtCerter = personId == 0 ? "未认证" : personInfo.getRealName();

            tvStatusCerter.setText(txtCerter);// 实名认证
            //根据认证状态设置认证标签颜色，是否可点击，认证后不可点击
            tvStatusCerter.setTextColor(personId == 0 ? colorGray : colorBlue);
            ivCerterGo.setVisibility(personId == 0 ? View.VISIBLE : View.INVISIBLE);
            rlCerter.setClickable(personId == 0);

            String strBank = "未认证";// 银行卡认证
            int bankId = personInfo.getIsCheckedBankCard();
            String strBankNo = personInfo.getBankNo();
            // Keeps the last four characters of the bank number; for example "6222021234567890"
            // gives "7890". A blank number gives an empty suffix.
            String strLast = CommonUtils.isBlank(strBankNo) ? "" : strBankNo.substring(strBankNo.length() - 4, strBankNo.length());
            // With a bank name the label becomes the name, a line break and the four digits in
            // full-width parentheses. Without one it stays the placeholder.
            strBank = CommonUtils.isBlank(personInfo.getBankName()) ? strBank : personInfo.getBankName() + "\n（" + strLast + "）";
            // Text color and page path are decided from the bank name being blank, while row
            // clickability and the arrow below are decided from the bank-card flag.
            if (CommonUtils.isBlank(personInfo.getBankName())) {
                bankAuthUrl = "phyt/wechat/user_bank_auth.shtml";
            } else {
                bankAuthUrl = "phyt/wechat/user_bank_modify1.shtml";
            }

            tvStatusBank.setText(strBank);
            //根据认证状态设置认证标签颜色，是否可点击，认证后不可点击
            tvStatusBank.setTextColor(CommonUtils.isBlank(personInfo.getBankName()) ? colorGray : colorBlue);
            rlBank.setClickable(bankId == 0);
            ivStatusBankGo.setVisibility(bankId == 0 ? View.VISIBLE : View.INVISIBLE);
            String statusMobile;
            int mobileId = personInfo.getIsCheckedMobile();
            statusMobile = mobileId == 0 ? "未绑定" : CommonUtils.emptyToDefault(personInfo.getTelephone());
            tvMobile.setText(statusMobile);// 绑定手机号码
            // The phone number is stored app-wide whatever the mobile flag says; the mobile row's
            // click later appends it to the page address.
            App.getInstance().setMobile(CommonUtils.emptyToDefault(personInfo.getTelephone()));
            tvMobile.setTextColor(mobileId == 0 ? colorGray : colorBlue);
        }
    }

    @Override
    public void showBaseInfo(BaseInfo baseInfo) {
        if (baseInfo != null) {
            hasBaseInfo = true;
            // A level of 0 shows the regular-member label; any other level shows "VIP" followed by
            // the number, for example 3 gives "VIP3".
            String className = baseInfo.getVip() == 0 ? "普通会员" : "VIP" + baseInfo.getVip();
            tv_class.setText(className);
        }

    }

    @Override
    public void setPresenter(CookiePresenterContract presenter) {
        // Any presenter that is not a FeedbackPresenter throws ClassCastException here.
        this.presenter = (FeedbackPresenter) presenter;
    }

    @Override
    public void showLoading(boolean loading) {
        // The loading argument is not read. The spinner stays up until both person and base info
        // have arrived, and a later call hides it.
        if (hasPersonInfo && hasBaseInfo)
            getBaseActivity().hideLoading();
        else
            getBaseActivity().showLoading();
    }

    @Override
    public void initViews(View view) {
        // The presenter must be set before the view is initialised; otherwise nothing is loaded
        // and both rows keep their layout defaults.
        if (presenter != null)
            presenter.loadInfos();
    }

    @Override
    public void showJson(JsonObject jsonObject) {

    }

    @Override
    public void showError(String msg) {
        // "1009" is never toasted. isGestureVerified is read before the gesture check is opened, and only
        // after that is the flag cleared; swapping these steps would skip the check.
        if ("1009".equals(msg)) {
            if (App.getInstance().isGestureVerified()) {
                GestureActivity.startWithEvent(rootView.getContext(), "gesture_tag_verify", new JumpEvent("main", 2));
            }
            getBaseActivity().finish();
            App.getInstance().setGestureVerified(false);
        } else {
            ToastUtils.showToast(rootView.getContext(), msg);
        }
    }


    @OnClick({R.id.rlCerter, R.id.rlMobile, R.id.rlBank, R.id.rlLoginPassword, R.id.rlSafetyPassword, R.id.rlGesturePassword, R.id.tvSafetyExit, R.id.rl_vip})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_vip: // 开通VIP
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/vip_open.shtml", "");
                break;

            case R.id.rlCerter: // 实名认证
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/account/auth_realname.shtml", "");
                break;

            case R.id.rlMobile:// 绑定手机号码
                // The mobile value comes from App, so it is whatever showPersonInfo last stored or
                // an earlier value if info has not arrived yet.
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/user_mobile_check_update.shtml?mobile=" + App.getInstance().getMobile(), "");
                break;

            case R.id.rlBank://银行卡认证
                // Uses the path chosen in showPersonInfo, so the bank row opens the first page
                // until a bank name has been seen.
                WebViewActivity.startWebPage(rootView.getContext(), bankAuthUrl, "");
                break;

            case R.id.rlLoginPassword: // 登录密码
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/password_login_modify.shtml", "");
                break;

            case R.id.rlSafetyPassword: // 安全密码
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/password_safe_modify.shtml", "");
                break;

            case R.id.rlGesturePassword: // 手势密码
                // The ("setting", 1) event passed here is what handleJumpEvent later checks for.
                GestureActivity.startWithEvent(view.getContext(), "gesture_tag_verify", new JumpEvent("setting", 1));
                // Subscribes only once. Later clicks reuse the same subscription until
                // onDestroyView ends and clears it.
                if (jumpSubscription == null) {
                    jumpSubscription = EventBus.getInstance().toObservable(JumpEvent.class)
                            .subscribe(new SettingJumpEventListener(SettingFragment.this), new SettingErrorListener(SettingFragment.this));
                }

                break;

            case R.id.tvSafetyExit: // 安全退出
                ToastUtils.showToast(view.getContext(), "已安全退出");
                App.getInstance().logout();
                EventBus.getInstance().post(new JumpEvent("main", 0));
                getBaseActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the subscription and resetting it to null lets a new view subscribe again on
        // its first gesture-row click, and stops events reaching a fragment whose views are gone.
        activityRef = null;
        if (jumpSubscription != null && !jumpSubscription.isUnsubscribed()) {
            jumpSubscription.unsubscribe();
        }
        jumpSubscription = null;
    }
}
