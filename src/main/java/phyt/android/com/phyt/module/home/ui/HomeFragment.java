/*
 * Home screen view for HomePresenter, showing a banner carousel and one product card. The card
 * holds either the shortest-deadline product on sale from the general list or the new-user
 * product, and the presenter picks between them by account state. The dataSource field and the
 * start-invest view's tag record which card is shown. reloadIfUserChanged compares dataSource with
 * the app's login state, which the presenter sets to 0 or 1 before each load, and reloads on a
 * mismatch. Every load ends in showHomeData, showProduct or showError, and each of these stops the
 * refresh indicator.
 */
package phyt.android.com.phyt.module.home.ui;

import android.animation.ValueAnimator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.base.BaseLazyFragment;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.entity.ADInfo;
import phyt.android.com.phyt.entity.HomeData;
import phyt.android.com.phyt.entity.HomeSlider;
import phyt.android.com.phyt.entity.Product;
import phyt.android.com.phyt.entity.Slider;
import phyt.android.com.phyt.module.home.contract.HomeView;
import phyt.android.com.phyt.module.home.presenter.HomePresenter;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.widget.EmptyLayout;
import phyt.android.com.phyt.widget.RoundProgressBar;
import phyt.android.com.phyt.widget.imagecycle.ImageCycleListener;
import phyt.android.com.phyt.widget.imagecycle.ImageCycleView;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;

/**
 * HomeFragment MVP View
 *
 */
public class HomeFragment extends BaseLazyFragment<HomePresenter> implements SwipeRefreshLayout.OnRefreshListener, HomeView {

    public static String ARGUMENT_DATA = "argument_data";

    /**
     * The home advertisement view
     */
    @BindView(R.id.image_cycle_view)
    ImageCycleView mAdView;

    /**
     * User-friendly refresh layout view
     */
    @BindView(R.id.swipe_refresh_layout)
    BeautifulRefreshLayout mSwipeRefreshLayout;

    /**
     * The four clickable layouts below, through llStartInvest, reach onClick via the debounced
     * listeners that HomeFragmentUnbinder sets.
     */
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_protect)
    RelativeLayout llProtect;

    @BindView(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar;

    @BindView(R.id.tv_annual_earnings)
    TextView tvAnnualEarnings;

    @BindView(R.id.tv_financing_num)
    TextView tvFinancingNum;

    @BindView(R.id.tv_invest_date)
    TextView tvInvestDate;

    /**
     * Its tag holds the card mode that onClick reads: -1 means nothing to invest in, 1 a general
     * product, and 0 the new-user product.
     */
    @BindView(R.id.ll_start_invest)
    LinearLayout llStartInvest;

    @BindView(R.id.tv_date_unit)
    TextView tv_date_unit;

    /**
     * Product card container; its visibility also tells showError whether content is on screen.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout llBottom;

    /**
     * Covers the screen with the loading or error state; HIDE_LAYOUT reveals the content below it.
     */
    @BindView(R.id.home_empty)
    EmptyLayout emptyLayout;

    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;

    @BindView(R.id.tv_reward)
    TextView tv_reward;

    @BindView(R.id.dash_line1)
    View dashline1;

    @BindView(R.id.tv_lable_plus)
    TextView tvLablePlus;

    @BindView(R.id.tv_lable_time)
    TextView tvLableTime;

    @BindView(R.id.tv_lable_money_unit)
    TextView tvLableMoneyUnit;

    /**
     * Image cycle view listener.
     */
    private ImageCycleListener imageCycleListener = new HomeBannerListener(this);

    /**
     * ProductId that the 立即投资 button corresponds to for a general project.
     */
    private String productId;

    /**
     * Data source from server. Values are: <br/>-1 -> data source unknown<br/>
     * 0 -> general project <br/>1 -> new user project
     */
    private int dataSource = -1;

    /**
     * Reloads the home data when the data source no longer matches the current login state.
     */
    private void reloadIfUserChanged() {
        // A value of -1 means no load has finished yet, so there is nothing to compare.
        if (dataSource != -1) {
            // showHomeData sets 0 and showProduct sets 1, the same values loadHomeData and
            // loadNewProduct store as login state. For example, a general card (0) shown while the
            // login state is now 1 triggers a reload.
            if (dataSource != App.getInstance().getLoginState()) {
                // reload data again if and only if user has logged in or out
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                // Hidden until the reload shows content; showError(String) switches to the error
                // layout if the reload fails.
                llBottom.setVisibility(View.GONE);
                // Only the account check and product load run again; the banner is not fetched
                // again.
                presenter.loadUserHome();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onRefresh() {
        // Unlike HomeRefreshListener, this path also shows the loading layout, set after the load
        // starts and cleared again by the result handlers.
        loadData();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void loadData() {
        // presenter stays null until setPresenter runs from the HomePresenter constructor.
        // loadSliderAndHome adds to the presenter's subscriptions, so the presenter's start must
        // already have run.
        if (presenter != null) {
            presenter.loadSliderAndHome();
        }
    }

    @Override
    public void showHomeData(HomeData homeData) {
        // Set before any early return, so even a null response counts as a general load for
        // reloadIfUserChanged.
        dataSource = 0;
        // With no product on sale the product part stays hidden and the invest button ignores
        // clicks; bindProduct shows them.
        llStartInvest.setTag(-1);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        llBottom.setVisibility(View.GONE);
        mSwipeRefreshLayout.finishRefresh();
        // A null response leaves the card hidden and shows no error.
        if (homeData == null)
            return;
        List<Product> products = homeData.getRows();
        if (products != null && products.size() != 0) {
            Product toShow = null;
            // Example: statuses 0, 1, 0 with deadlines 30, 7, 15 pick the item with 15, because
            // the status-1 item is skipped. On equal deadlines the first item stays, since the
            // comparison is strict.
            for (Product product : products) {
                //只显示招标中的最短期限的项目
                //choose the project to show. Show 招标中 project only. If there are several 招标中 projects, show the one with the shortest deadline.
                if (product.getStatus() == 0) {
                    if (toShow == null) {
                        toShow = product;
                    } else if (product.getConDeadline() < toShow.getConDeadline()) {
                        toShow = product;
                    }
                }
            }
            // If no product has status 0, the card stays hidden and the tag stays -1.
            if (toShow != null) {
                bindProduct(toShow);
            }
        }
    }

    @Override
    public void showSlider(HomeSlider slider) {
        // A null slider or an empty list leaves the carousel as it was.
        if (slider == null)
            return;
        List<Slider> sliders = slider.getSliders();
        if (sliders == null || sliders.size() == 0)
            return;
        // Builds one ADInfo per slider from its url and href, keeping server order.
        ArrayList<ADInfo> infoList = new ArrayList<>();
        for (Slider slide : sliders) {
            infoList.add(new ADInfo(slide.getUrl(), slide.getHref()));
        }
        mAdView.setImageResources(infoList, imageCycleListener);
    }

    @Override
    public void showProduct(Product data) {
        // The mode and visibility are set before the null check, so a null product still shows the
        // card, and a click on it goes to the new-user branch.
        dataSource = 1;
        llStartInvest.setTag(0);
        // switch to content and update the data
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        llBottom.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        // The labels are rewritten on each call because bindProduct shares these views with
        // different labels.
        setNewProductVal();
        tvInvestDate.setText("" + data.getPeriod());
        tv_pro_name.setText(CommonUtils.emptyToDefault(data.getTitle()));
        tv_reward.setText("新手福利");
        // The new-user card shows no progress, so any earlier bar value is cleared.
        roundProgressBar.setProgress(0);
        tvAnnualEarnings.setText("" + data.getRate());
    }

    private void setNewProductVal() {
        tvLableTime.setText("项目周期:");
        tvLablePlus.setText("可用金额:");
        tv_date_unit.setText("天");
        tvLableMoneyUnit.setText("元");
        // The amount shown is a fixed value, not taken from the product.
        tvFinancingNum.setText("5888");
    }

    private void bindProduct(Product data) {
        tvLableTime.setText("投资期限:");
        tvLablePlus.setText("剩余金额:");
        tvLableMoneyUnit.setText("万");

        // Kept for onClick, which appends it to the general invest page.
        productId = data.getId();
        llStartInvest.setTag(1);
        llBottom.setVisibility(View.VISIBLE);
        tvAnnualEarnings.setText(CommonUtils.emptyToDefault(data.getRate() + ""));
        double raisedAmount = data.getRaisedAmount(); //已募集金额
        // Percent raised, then scaled by 0.72. For example, 30000 raised of 100000 gives 30.0,
        // then 21.6, and the int cast makes it 21. An amount of 0 makes the double division
        // Infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
        double total = raisedAmount / data.getAmount() * 100;
        total *= 0.72;
        ValueAnimator anim = ValueAnimator.ofInt(0, (int) total);
        // Animates from 0 to the scaled value over 1800 ms, and ProgressAnimatorListener copies
        // each frame into the bar.
        anim.setDuration(1800);
        anim.addUpdateListener(new ProgressAnimatorListener(this));
        anim.start();
        // The end value is also set directly; the animator's frames then drive the bar and finish
        // at the same value.
        roundProgressBar.setProgress((int) total);//圆形进度条

        //剩余可融 可投资金额
        tvFinancingNum.setText("" + (data.getAmount() - data.getRaisedAmount()) / 10000.0);

        //根据单位拆分周期
        String[] deadlineWithUnit = CommonUtils.splitPeriodUnit(data.getDeadlineStr());
        // Index 1 is the unit and index 0 the number, so splitPeriodUnit must return at least two
        // entries.
        tv_date_unit.setText(deadlineWithUnit[1]);
        tvInvestDate.setText(deadlineWithUnit[0]);
        // A ConDeadline of 1 shows a fixed label; any other value shows the formatted reward.
        if (data.getConDeadline() == 1) {
            tv_reward.setText("热销项目");
        } else {
            tv_reward.setText("立返" + CommonUtils.formatDecimal(data.getReward()) + "%红包");
        }
        // The third argument is 0 when flag is 1 and 1 otherwise.
        String title = CommonUtils.formatLoanTitle(data.getConSn(), data.getSort(), data.getFlag() == 1 ? 0 : 1);
        tv_pro_name.setText(title);
    }


    @Override
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A problem occurred while loading data.
     *
     * @param e error message
     */
    @Override
    public void showError(String e) {
        // The bottom is hidden until a product shows (INVISIBLE from initViews, GONE during a reload
        // after a login change or with no product on sale), so errors switch to the error layout
        // only while no product is shown.
        if (llBottom.getVisibility() != View.VISIBLE) {
            // Content already on screen stays visible on failure; only the refresh indicator
            // stops.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        mSwipeRefreshLayout.finishRefresh();
    }

    /**
     * Init all views in this fragment.
     *
     * @param view
     */
    @Override
    public void initViews(View view) {
        // -1 makes start-invest clicks do nothing until a product loads.
        llStartInvest.setTag(-1);
        //软解
        dashline1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Tapping the error or empty layout retries the full load.
        emptyLayout.setOnLayoutClickListener(new EmptyRetryListener(this));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Pull-to-refresh goes through HomeRefreshListener, which calls loadData without setting
        // the loading layout.
        mSwipeRefreshLayout.setBuautifulRefreshListener(new HomeRefreshListener(this));
        // Hidden until content shows; showError(String) checks for this.
        llBottom.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The login-change check runs when the fragment becomes hidden; onResume covers the resume
        // path.
        if (!visible) {
            reloadIfUserChanged();
        }
    }

    @OnClick({R.id.ll_new, R.id.ll_invite, R.id.ll_protect, R.id.ll_start_invest})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_new:
                //新人有礼
                WebViewActivity.startWebPage(v.getContext(), "phyt/wechat/active/xszc/index.shtml", "新人有礼");
                break;
            case R.id.ll_invite:
                //邀请好友
                WebViewActivity.startWebPage(v.getContext(), "phyt/wechat/active/tyj/user_share.shtml", "邀请好友");
                break;
            case R.id.ll_protect:
                //安全保障
                WebViewActivity.startWebPage(v.getContext(), "phyt/wechat/safety.shtml", "安全保障");
                break;
            // The tag set by initViews, showHomeData, bindProduct or showProduct picks the branch
            // below.
            case R.id.ll_start_invest:
                //立即投资
                int tag = (int) llStartInvest.getTag();
                //如果是投资中 则 跳到 投资页面
                if (tag == -1) {
                    return;
                } else if (tag == 1) {
                    //一般状态
                    if (App.getInstance().isLoggedIn()) {
                        // The productId from the last bindProduct is sent as the sid query value.
                        WebViewActivity.startWebPage(v.getContext(), "phyt/wechat/do_invest_1.shtml" + "?sid=" + productId, "");
                    } else {
                        // A user who is not logged in goes to login for either product type.
                        LoginActivity.start(v.getContext());
                    }
                } else {
                    //新手标
                    if (App.getInstance().isLoggedIn()) {
                        WebViewActivity.startWebPage(v.getContext(), "phyt/wechat/active/tyj/tyj_do_invest.shtml", "");
                    } else {
                        LoginActivity.start(v.getContext());
                    }
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Re-checks on resume whether the login state changed while the screen was away.
        reloadIfUserChanged();

        if (mAdView != null) {
            // Carousel cycling starts here and stops in onPause and onStop; the null check covers
            // views cleared by unbind.
            mAdView.startImageCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.stopImageCycle();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdView != null) {
            mAdView.stopImageCycle();
        }

    }
}
