/*
 * Shows the account page: a greeting and VIP avatar, the score, the balance, total income and an
 * animated asset total, plus links to web pages and settings screens. loadData asks the presenter
 * for everything at once. Each show callback fills its views and sets its own loaded flag, and
 * showLoading switches the empty layout to type 4 only once all five flags are set. The login
 * state, user id and gesture flag saved by loadData are compared on resume and on unhide, and a
 * difference triggers reload, which clears the flags before loading again. A 1009 error sets
 * verifyFailed, after which showLoading leaves the empty layout alone until the next networked
 * load.
 */
package phyt.android.com.phyt.module.more.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.base.BaseLazyFragment;
import phyt.android.com.phyt.entity.AssertOverview;
import phyt.android.com.phyt.entity.BaseInfo;
import phyt.android.com.phyt.entity.IncomeStatics;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.entity.XcbInfo;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.module.more.contract.InfoPresenterContract;
import phyt.android.com.phyt.module.more.contract.InfoView;
import phyt.android.com.phyt.module.more.presenter.InfoPresenter;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.NetworkUtils;
import phyt.android.com.phyt.widget.BadgeView;
import phyt.android.com.phyt.widget.EmptyLayout;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;

/**
 * 我的
 */
public class MoreFragment extends BaseLazyFragment<InfoPresenter> implements InfoView {
    /**
     * Set only when a load starts with a network available; until then onResume and
     * onHiddenChanged skip checkLoginChange.
     */
    public boolean requested = false;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * One flag per show callback. showLoading needs all five true before it shows type 4, and
     * reload clears them before each new load.
     */
    private boolean baseInfoLoaded = false;
    private boolean scoreLoaded = false;
    private boolean overviewLoaded = false;
    private boolean incomeLoaded = false;
    private boolean xcbLoaded = false;
    /**
     * Set by a 1009 error and cleared at the start of each networked load; while it is true,
     * showLoading changes nothing.
     */
    private boolean verifyFailed;
    /**
     * Snapshot taken by loadData and compared against the current App state in checkLoginChange.
     */
    private boolean loggedIn;
    private boolean gestureEnabled;
    private String userId;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.label_amount)
    TextView lableAmount;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_userGrade)
    TextView tvUserGrade;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_userImg)
    ImageView ivUserImg;
    @BindView(R.id.sys_badge)
    BadgeView tv_badge;
    @BindView(R.id.swipe_refresh_layout)
    BeautifulRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_scrollView)
    ScrollView mScrollView;

    /**
     * If the login state changed, the fragment reloads. Otherwise the user id and the gesture flag
     * are each compared with the saved snapshot, and a mismatch in either one reloads.
     */
    private void checkLoginChange() {
        if (loggedIn != App.getInstance().isLoggedIn()) {
            onRefresh();
        } else {
            // The uid is compared even when logged out, because loadData saves it in both
            // branches.
            if (!App.getInstance().getUid().equals(userId)) {
                onRefresh();
            }
            if (App.getInstance().isGestureVerified() != gestureEnabled) {
                onRefresh();
            }
        }
    }

    /**
     * With no network this shows type 1 and leaves requested and the saved state untouched. When
     * logged out it shows type 6 and sends nothing, so the five loaded flags stay false. Both stop
     * the refresh indicator, as no result will.
     */
    public void loadData() {
        if (!NetworkUtils.isNetworkAvailable(rootView.getContext())) {
            emptyLayout.setErrorType(1);
            stopRefresh();
        } else {
            // From here on, the saved snapshot reflects this load, so later checkLoginChange calls
            // compare against it.
            requested = true;
            verifyFailed = false;
            gestureEnabled = App.getInstance().isGestureVerified();
            loggedIn = App.getInstance().isLoggedIn();
            if (loggedIn) {
                userId = App.getInstance().getUid();
                // With no presenter yet, nothing is requested and stopRefresh is not called on
                // this path.
                if (presenter != null) {
                    presenter.loadAll();
                }
            } else {
                userId = App.getInstance().getUid();
                emptyLayout.setErrorType(6);
                stopRefresh();
            }
        }
    }

    /**
     * The layout field is set only by view binding, so it is checked before use.
     */
    private void stopRefresh() {
        if (mSwipeRefreshLayout != null) {

            mSwipeRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void showBaseInfo(BaseInfo baseInfo) {

        // The greeting is set even when baseInfo is null; only the avatar depends on it.
        tvUserName.setText(CommonUtils.emptyToDefault(App.getInstance().getUsername()) + ",你好");
        if (baseInfo != null) {
            // Levels 1 to 9 each map to their own icon; 0, negative values and 10 or more take the
            // default branch. A null baseInfo keeps whatever image is already shown.
            switch (baseInfo.getVip()) {
                case 1:
                    ivUserImg.setImageResource(R.mipmap.update_personc_icon_prive_1);
                    break;
                case 2:
                    ivUserImg.setImageResource(R.mipmap.update_personc_icon_prive_2);
                    break;
                case 3:
                    ivUserImg.setImageResource(R.mipmap.update_personc_icon_prive_3);
                    break;
                case 4:
                    ivUserImg.setImageResource(R.mipmap.update_personc_icon_prive_4);
                    break;
                case 5:
                    ivUserImg.setImageResource(R.mipmap.update_personc_icon_prive_5);
                    break;
                case 6:
                    ivUserImg.setImageResource(R.mipmap.update_personc_icon_prive_6);
                    break;
                case 7:
                    ivUserImg.setImageResource(R.mipmap.update_personc_icon_prive_7);
                    break;
                case 8:
                    ivUserImg.setImageResource(R.mipmap.update_personc_icon_prive_8);
                    break;
                case 9:
                    ivUserImg.setImageResource(R.mipmap.update_personc_icon_prive_9);
                    break;
                default:
                    // default avatar for users without a vip level
                    ivUserImg.setImageResource(R.drawable.default_avatar);
                    break;
            }
        }
        // Set even for null data, so showLoading can still reach type 4.
        baseInfoLoaded = true;
    }

    @Override
    public void showBaseInfoUpdate(BaseInfo baseInfo) {
        // Flag set before the null check, as in the other callbacks. A score of 120 shows
        // "积分：120".
        scoreLoaded = true;
        if (baseInfo != null) {
            tvUserGrade.setText(CommonUtils.emptyToDefault("积分：" + baseInfo.getScore()));
        }
    }

    @Override
    public void showXcbInfo(XcbInfo xcbInfo) {
        // Only marks this part as loaded; the data is not shown.
        xcbLoaded = true;
    }

    @Override
    public void showIncomeStatics(IncomeStatics incomeStatics) {
        incomeLoaded = true;
        if (incomeStatics != null) {
            // Total income is four string fields parsed as floats and summed, with virtualRetain
            // counted as 0 when null. For example, 10.5 + 2 + 3.25 with a null virtual value gives
            // 15.75, which is then formatted by CommonUtils.formatDecimal.
            float deductedReward = Float.parseFloat(incomeStatics.getDeductedReward());
            float profitingRetain = Float.parseFloat(incomeStatics.getProfitingRetain());
            float receivedRetain = Float.parseFloat(incomeStatics.getReceivedRetain());
            float virtualRetain = incomeStatics.getVirtualRetain() != null ? Float.parseFloat(incomeStatics.getVirtualRetain()) : 0;

            float value = virtualRetain + (deductedReward + profitingRetain + receivedRetain);

            tv_income.setText(CommonUtils.formatDecimal(value));
        }
    }

    @Override
    public void showOverview(AssertOverview sum) {
        overviewLoaded = true;
        if (sum != null) {
            // tv_total shows only the account balance. The animator runs from 0 to the sum of six
            // amounts over 1000 ms and passes each frame to AmountAnimatorUpdateListener. For
            // example, balance 100, reward 5, earning 20, withdraw 0, overdue 0 and xcb 75 animate
            // from 0 to 200.
            tv_total.setText(CommonUtils.formatDecimal(sum.getAccountBalance()));
            ValueAnimator valAnimator = ValueAnimator.ofFloat(0, (float) (sum.getAccountBalance()
                    + sum.getRewardMoney()
                    + sum.getEarning()
                    + sum.getMoneyWithdraw()
                    + sum.getOverdue()
                    + sum.getXcbTotalMoney()));
            valAnimator.setDuration(1000);
            valAnimator.addUpdateListener(new AmountAnimatorUpdateListener(this));
            valAnimator.start();
        }
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdrawal, R.id.tv_investment, R.id.tv_backSection, R.id.tv_finance_out, R.id.tv_card_box,
            R.id.tv_invite_friends, R.id.iv_userImg, R.id.iv_sys_msg, R.id.iv_setting, R.id.tv_amount})
    public void onClick(View view) {
        // Each id opens either a settings screen by tag or a web page by relative path. The third
        // argument is the page title, which is empty for every page except the invite page.
        switch (view.getId()) {
            case R.id.iv_userImg:
                SettingActivity.start(view.getContext(), "tag_setting");
                break;
            case R.id.iv_setting:
                SettingActivity.start(view.getContext(), "tag_more_setting");
                break;
            case R.id.iv_sys_msg:
                SettingActivity.start(view.getContext(), "tag_sys_msg");
                break;
            case R.id.tv_invite_friends:
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/user_invite.shtml", "邀请好友");
                break;
            case R.id.tv_recharge:
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/recharge.shtml", "");
                break;
            case R.id.tv_withdrawal:
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/withdraw.shtml", "");
                break;
            case R.id.tv_investment:
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/account_invest.shtml", "");
                break;
            case R.id.tv_backSection:
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/account_refund.shtml", "");
                break;
            case R.id.tv_amount:
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/account_asset.shtml", "");
                break;
            case R.id.tv_finance_out:
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/account_income_expense.shtml", "");
                break;
            case R.id.tv_card_box:
                WebViewActivity.startWebPage(view.getContext(), "phyt/wechat/card_box.shtml", "");
                break;
        }
    }

    @Override
    public void showLoading(boolean active) {
        // Type 2 stays while any of the five results is missing. Once all have arrived, type 4 is
        // shown, and the refresh indicator stops only when active is false.
        if (!verifyFailed) {
            if (baseInfoLoaded && scoreLoaded && incomeLoaded && xcbLoaded && overviewLoaded) {
                emptyLayout.setErrorType(4);
                if (!active) {
                    stopRefresh();
                }
            } else {
                emptyLayout.setErrorType(2);
            }
        }
    }

    @Override
    public void showError(String code) {
        // Only code 1009 is handled. The gesture screen opens only while the gesture is marked
        // verified, and the mark is then cleared, so a repeated 1009 does not open it again.
        if ("1009".equals(code)) {
            if (App.getInstance().isGestureVerified()) {
                GestureActivity.startWithEvent(rootView.getContext(), "gesture_tag_verify", new JumpEvent("main", 1));
            }
            App.getInstance().setGestureVerified(false);
            emptyLayout.setErrorType(2);
            // Keeps type 2 in place, because showLoading ignores calls until loadData resets this
            // flag.
            verifyFailed = true;
        }
    }

    @Override
    public void setPresenter(InfoPresenterContract presenter) {
        // Any contract implementation that is not an InfoPresenter makes this cast throw
        // ClassCastException.
        this.presenter = (InfoPresenter) presenter;
    }

    /**
     * Clears the five flags so showLoading waits for fresh results; loadData runs only when a
     * presenter is set.
     */
    public void reload() {
        baseInfoLoaded = false;
        scoreLoaded = false;
        incomeLoaded = false;
        xcbLoaded = false;
        overviewLoaded = false;
        if (presenter != null) {
            loadData();
        }
    }


    @Override
    public void initViews(View view) {
        //获取ScrollView滑动事件
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new MoreScrollChangedListener(this));
        tv_badge.setVisibility(View.GONE);
        emptyLayout.setErrorType(2);
        // Taps on the empty layout and pull-to-refresh both go to listeners that are given this
        // fragment.
        emptyLayout.setOnLayoutClickListener(new MoreFragmentClickListener(this));
        mSwipeRefreshLayout.setBuautifulRefreshListener(new MoreFragmentRefreshListener(this));
    }

    public void onRefresh() {
        reload();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Checks only after a first networked load, since only then is there a saved snapshot to
        // compare against.
        if (!hidden && requested) {
            checkLoginChange();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            checkLoginChange();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
