/*
 * Hosts three investment tabs in a ViewPager, with a header row of titles, indicator views and
 * badges above it. Header taps move the pager. selectTab restyles the headers for a chosen index
 * and records it in currentIndex. getTabFragment creates each tab fragment on first request,
 * caches it by index and hands it this fragment's presenter, so all tabs share one
 * InvestmentPresenterImpl. The filter button and server-time updates both go to the tab at
 * currentIndex.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseLazyFragment;
import phyt.android.com.phyt.base.BaseRecyclerHeadFragment;
import phyt.android.com.phyt.module.investment.contract.InvestmentPresenter;
import phyt.android.com.phyt.module.investment.contract.InvestmentView;
import phyt.android.com.phyt.module.investment.presenter.InvestmentPresenterImpl;
import phyt.android.com.phyt.widget.BadgeView;
import phyt.android.com.phyt.ux.transformer.ScalePageTransformer;

/**
 * 投资项目fragment，包含三个标签页
 */
public class GenInvesmentFragment extends BaseLazyFragment<InvestmentPresenterImpl> implements InvestmentView {
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tvDai)
    TextView tvDai;
    @BindView(R.id.tvDi)
    TextView tvDi;
    @BindView(R.id.tvQi)
    TextView tvQi;
    @BindView(R.id.vDai)
    View vDai;
    @BindView(R.id.vDi)
    View vDi;
    @BindView(R.id.vQi)
    View vQi;
    @BindView(R.id.bvDai)
    BadgeView bvDai;
    @BindView(R.id.bvDi)
    BadgeView bvDi;
    @BindView(R.id.bvQi)
    BadgeView bvQi;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    /**
     * Starts at 0 to match initViews, which styles header 0 as selected. Valid values are 0 to 2,
     * the length of the tab arrays.
     */
    public int currentIndex = 0;
    private GenInvesmentPagerAdapter pagerAdapter;
    /**
     * Parallel arrays indexed by tab position, filled in initViews in the order Dai, Di, Qi.
     */
    private View[] tabViews;
    private TextView[] tabTitles;
    /**
     * Created on the first getTabFragment call and keyed by tab index 0 to 2.
     */
    private HashMap<Integer, Fragment> childFragments;

    /**
     * A repeated index does nothing. Otherwise the old header drops to 15sp, the default colour
     * and a hidden indicator, and the new one rises to 17sp, the selected colour and a visible
     * indicator. For example, going from 0 to 2 dims tvDai and vDai and highlights tvQi and vQi.
     * An index outside 0 to 2 throws from the arrays.
     */
    void selectTab(int index) {
        if (index != currentIndex) {
            tabTitles[currentIndex].setTextSize(15);
            tabTitles[index].setTextSize(17);
            tabTitles[currentIndex].setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.tab_def_color));
            tabTitles[index].setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.tab_sel_color));
            tabViews[currentIndex].setVisibility(View.INVISIBLE);
            tabViews[index].setVisibility(View.VISIBLE);
            // Set last because the lines above still need the previous index to restyle the old
            // header.
            currentIndex = index;
        }
    }

    /**
     * Returns the cached fragment for an index or builds it: 0 gives InvestmentRecyFragment, 1
     * gives InvestmentAgainstFragment, 2 gives InvestmentEnterpriseFragment. Any other index
     * yields null.
     */
    Fragment getTabFragment(int index) {
        if (childFragments == null) {
            childFragments = new HashMap<>();
        }
        Fragment fragment = childFragments.get(index);
        if (fragment == null) {
            switch (index) {
                case 0:
                    // Each tab takes the presenter as it stands at creation. If presenter is still
                    // null, the tab's requestData loads nothing, because it checks for null.
                    fragment = new InvestmentRecyFragment();
                    ((InvestmentRecyFragment) fragment).setPresenter(presenter);
                    break;
                case 1:
                    fragment = new InvestmentAgainstFragment();
                    ((InvestmentAgainstFragment) fragment).setPresenter(presenter);
                    break;
                case 2:
                    fragment = new InvestmentEnterpriseFragment();
                    ((InvestmentEnterpriseFragment) fragment).setPresenter(presenter);
                    break;
            }
            // One instance per index, so later lookups reach the same fragment that received
            // earlier calls.
            childFragments.put(index, fragment);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pri_invesment;
    }


    /**
     * Header taps only switch the pager with smooth scrolling; this method restyles no headers
     * itself.
     */
    @OnClick({R.id.llDai, R.id.llDi, R.id.llQi, R.id.ivGo2Filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDai:
                mViewPager.setCurrentItem(0, true);
                break;
            case R.id.llDi:
                mViewPager.setCurrentItem(1, true);
                break;
            case R.id.llQi: {
                mViewPager.setCurrentItem(2, true);
            }
            break;
            // Opens the filter on the current tab, which extends BaseRecyclerHeadFragment for
            // indices 0 to 2, then shows the app bar.
            case R.id.ivGo2Filter: {
                ((BaseRecyclerHeadFragment) getTabFragment(currentIndex)).openFilter();
                appBarLayout.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    public void loadData() {
        // Attaches the adapter built in initViews, after which the pager can populate its pages.
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Forwards only to the tab at currentIndex, creating that tab if needed; other tabs get
     * nothing from this call. With currentIndex 1, for example, the time goes to
     * InvestmentAgainstFragment, which drops it if its adapter is not built yet.
     */
    @Override
    public void setServerTime(long seconds) {
        ((InvestmentView) getTabFragment(currentIndex)).setServerTime(seconds);
    }

    @Override
    public void setPresenter(InvestmentPresenter presenter) {
        // Passing any other InvestmentPresenter implementation throws ClassCastException here.
        this.presenter = (InvestmentPresenterImpl) presenter;
    }

    @Override
    public void initViews(View view) {
        bvDai.hide();
        bvDi.hide();
        bvQi.hide();

        tabViews = new View[]{vDai, vDi, vQi};
        tabTitles = new TextView[]{tvDai, tvDi, tvQi};
        tabTitles[0].setTextSize(17);
        tabTitles[1].setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.tab_def_color));
        tabTitles[2].setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.tab_def_color));
        // The adapter is created here but attached in loadData, so initViews must run first.
        pagerAdapter = new GenInvesmentPagerAdapter(this, getChildFragmentManager());
        // The true flag reverses the drawing order of pages under the scale transformer.
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
        mViewPager.addOnPageChangeListener(new GenInvesmentPageChangeListener(this));
    }
}
