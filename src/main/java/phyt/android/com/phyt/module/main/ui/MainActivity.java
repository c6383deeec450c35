/*
 * Host screen of the app: a ViewPager of fragments with a bottom bar of three tabs, where the
 * current tab's icon and text are highlighted. initViews subscribes to JumpEvent on the shared
 * event bus and creates the main presenter, which registers itself through setPresenter. It then
 * sets up the pager and tab arrays, schedules an update check and builds a one-item banner.
 * getFragment creates each fragment and its presenter lazily and caches them by position.
 * onDestroy stops the presenter and ends the event subscription.
 */
package phyt.android.com.phyt.module.main.ui;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.base.BaseView;
import phyt.android.com.phyt.entity.ADInfo;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.home.presenter.HomePresenter;
import phyt.android.com.phyt.module.home.ui.HomeFragment;
import phyt.android.com.phyt.module.investment.presenter.InvestmentPresenterImpl;
import phyt.android.com.phyt.module.investment.ui.GenInvesmentFragment;
import phyt.android.com.phyt.module.main.contract.MainPresenter;
import phyt.android.com.phyt.module.main.contract.MainView;
import phyt.android.com.phyt.module.main.presenter.MainPresenterImpl;
import phyt.android.com.phyt.module.more.presenter.InfoPresenter;
import phyt.android.com.phyt.module.more.ui.MoreFragment;
import phyt.android.com.phyt.module.wealth.ui.AccountFragment;
import phyt.android.com.phyt.ui.BackPressHandler;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.PreferenceUtils;
import phyt.android.com.phyt.util.rxbus.EventBus;
import phyt.android.com.phyt.ux.BannerView;
import phyt.android.com.phyt.ux.transformer.DefaultTransformer;

/**
 * 主页tab页面
 */
public class MainActivity extends BaseActivity implements MainView {

    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_invest)
    RelativeLayout rlInvest;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;

    @BindView(R.id.vp_main)
    ViewPager viewPager;
    private FragmentPagerAdapter fragmentAdapter;

    @BindView(R.id.tv_home_tab)
    TextView homeTab;
    @BindView(R.id.tv_invest_tab)
    TextView investTab;
    @BindView(R.id.tv_mine_tab)
    TextView mineTab;

    private rx.Subscription eventSubscription;

    @BindView(R.id.tab_img_home)
    ImageView homeTabImg;
    @BindView(R.id.tab_img_invest)
    ImageView investTabImg;
    @BindView(R.id.tab_img_mine)
    ImageView mineTabImg;
    BannerView banner;

    /**
     * Index of the highlighted tab. selectTab reads it as the previous tab before replacing it.
     */
    int currentTab;
    private ImageView[] tabImages;
    private TextView[] tabTexts;
    private MainPresenterImpl mainPresenter;
    private BackPressHandler backHandler;
    private InvestmentPresenterImpl investPresenter;
    private InfoPresenter morePresenter;
    private HomePresenter homePresenter;
    /**
     * Fragment cache keyed by page position, created on first use in getFragment.
     */
    private HashMap<Integer, Fragment> fragments;
    @BindView(R.id.main_bottom)
    LinearLayout mainBottom;

    /**
     * Before the fixed cutoff (compareDateTime returning -1), the first call with no stored time
     * stores the current time and returns true. Later calls return true and store a new time only
     * once at least 30 whole minutes have passed. After the cutoff it always returns false.
     */
    final boolean isFestivalDialogShown() {
        if (CommonUtils.compareDateTime(CommonUtils.currentDateTime(), "2016-09-15 00:00") == -1) {
            String date = (String) PreferenceUtils.getPreference("festival_dialog", "");
            if (CommonUtils.isBlank(date)) {
                PreferenceUtils.putPreference("festival_dialog", CommonUtils.currentDateTime());
                return true;
            }
            // Integer division floors to whole minutes: 1799 seconds gives 29 and returns false,
            // while 1800 gives 30 and returns true.
            long min = CommonUtils.secondsBetween(date, CommonUtils.currentDateTime()) / 60;

            if (min >= 30) {
                PreferenceUtils.putPreference("festival_dialog", CommonUtils.currentDateTime());
            }

            if (min >= 30) {
                return true;
            }
        }
        return false;
    }

    private void checkUpdate() {
        //配置定时任务-检查更新新版本
        final boolean checkUpdate = (boolean) PreferenceUtils.getPreference("KEY_CHECK_UPDATE", true);
        // The preference defaults to true, so the check runs unless it was turned off. The task is
        // posted to a Handler on the calling thread's looper and runs 600 ms later.
        if (checkUpdate) {
            new Handler().postDelayed(new MainStartupTask(this) , 600);
        }
    }

    /**
     * For "main" events, this switches to page jumpId without animation. For "webview" events with
     * a successful "ges_verify" action, it may refresh the More fragment and open a web view.
     * Other event types and actions are ignored.
     */
    void handleJumpEvent(JumpEvent event) {
        if ("main".equals(event.getJumpType())) {
            viewPager.setCurrentItem(event.getJumpId(), false);
            // Position 2 maps to MoreFragment in getFragment, which creates it here if it was not
            // requested before. The cast relies on that mapping.
            if (event.getJumpId() == 2) {
                ((MoreFragment) getFragment(2)).onRefresh();
            }
        } else if ("webview".equals(event.getJumpType())) {
            if ("ges_verify".equals(event.getAction())) {
                if (event.isSuccess()) {
                    MoreFragment fragment = (MoreFragment) getFragment(2);
                    if (fragment.requested) {
                        fragment.onRefresh();
                    }
                    if ("main".equals(event.getTarget())) {
                        WebViewActivity.startWithTitle(this, event.getJumpUrl(), "");
                    }
                }
            }
        }
    }

    /**
     * Both position and currentTab must index the three-entry tab arrays. The old tab is cleared
     * before currentTab is overwritten, so going from 0 to 2 clears tab 0 and highlights tab 2.
     */
    final void selectTab(int position) {
        tabImages[currentTab].setSelected(false);
        tabImages[position].setSelected(true);

        tabTexts[currentTab].setTextColor(ContextCompat.getColor(this, R.color.normal_text));
        tabTexts[position].setTextColor(ContextCompat.getColor(this, R.color.app_new_theme));

        currentTab = position;
    }

    /**
     * For positions 0 to 2, the first instance builds the presenter through its constructor, and
     * any later instance reuses that presenter through setPresenter. Position 3 gets no presenter.
     * Any other position caches and returns null, so the switch runs again on each such call.
     */
    final Fragment getFragment(int position) {
        if (fragments == null) {
            fragments = new HashMap<>();
        }
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    if (homePresenter == null) {
                        homePresenter = new HomePresenter((HomeFragment) fragment);
                    } else {
                        ((BaseView) fragment).setPresenter(homePresenter);
                    }
                    break;
                case 1:
                    fragment = new GenInvesmentFragment();
                    if (investPresenter == null) {
                        investPresenter = new InvestmentPresenterImpl((GenInvesmentFragment) fragment);
                    } else {
                        ((BaseView) fragment).setPresenter(investPresenter);
                    }
                    break;
                case 2:
                    fragment = new MoreFragment();
                    if (morePresenter == null) {
                        morePresenter = new InfoPresenter((MoreFragment) fragment);
                    } else {
                        ((BaseView) fragment).setPresenter(morePresenter);
                    }
                    break;
                case 3:
                    fragment = new AccountFragment();
                    break;
            }
            fragments.put(position, fragment);
        }

        return fragment;
    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        // The cast accepts only MainPresenterImpl, and any other implementation throws
        // ClassCastException.
        mainPresenter = (MainPresenterImpl)presenter;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainPresenter != null) {
            mainPresenter.stop();
            mainPresenter = null;
        }
        // Ends the JumpEvent subscription so the bus stops delivering to this destroyed activity.
        if (!eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes only to backHandler, which initBackHandler must already have created.
        // Every other key gets the default handling.
        return keyCode != KeyEvent.KEYCODE_BACK ? super.onKeyDown(keyCode, event) : backHandler.onBackKey(keyCode, event);
    }

    /**
     * Maps the three tab containers to pages 0 to 2, and any other id falls through to page 0.
     */
    public void onTabClicked(View view) {
        int position = 0;
        switch (view.getId()) {
            case R.id.rl_home:
                position = 0;
                break;
            case R.id.rl_invest:
                position = 1;
                break;
            case R.id.rl_mine:
                position = 2;
                break;
        }
        viewPager.setCurrentItem(position, false);
    }

    @Override
    protected int getThemeId() {
        return R.style.MainTheme;
    }

    @Override
    public void initViews() {
        showToolbar(false);

        // Subscribed first, so jump events are handled from this point on, with errors routed to a
        // separate action.
        eventSubscription = EventBus.getInstance()
                                    .toObservable(JumpEvent.class)
                                    .subscribe(new MainJumpEventAction(this),
                                       new MainErrorAction(this));

        // The result is not kept here, because the constructor calls setPresenter on this
        // activity, which stores it in mainPresenter.
        new MainPresenterImpl(this);

        fragmentAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        // The order is home, invest, mine, matching positions 0 to 2 in onTabClicked.
        tabImages = new ImageView[]{homeTabImg, investTabImg, mineTabImg};
        tabTexts = new TextView[]{homeTab, investTab, mineTab};
//        加载默认页面
        currentTab = 0;
        // There is no previous tab to clear yet, so the first tab is highlighted directly instead
        // of through selectTab.
        tabImages[currentTab].setSelected(true);
        tabTexts[currentTab].setTextColor(ContextCompat.getColor(this, R.color.app_new_theme));

        checkUpdate();

//        中秋活动横幅
        ArrayList<ADInfo> list = new ArrayList<>();
        ADInfo item = new ADInfo();
        item.setAdv_url("phyt/wechat/active/zhongqiu/index.shtml");
        item.setDrawble_id(R.drawable.mid_autumn_banner);
        item.setLocal(true);
        list.add(item);

        banner = new BannerView(this, list);
        banner.setAdClickListener(new MainAdClickListener(this)).setTransformer(new DefaultTransformer());
    }

    @Override
    public void initBackHandler() {
        // This must run before a back key reaches onKeyDown, which uses backHandler without a null
        // check.
        backHandler = new BackPressHandler(this);
    }
}
