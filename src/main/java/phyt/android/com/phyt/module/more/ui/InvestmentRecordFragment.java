/*
 * Shows the user's investment records as two tabbed pages in a ViewPager, one for ongoing
 * investments and one for finished ones. getPageFragment creates each page fragment on its first
 * request and caches it by position, and all pages share one InvestmentPresenter. initViews sets
 * the dashed line's layer type, builds the tab titles, installs the pager adapter and page
 * transformer, and links the TabLayout to the pager.
 */
package phyt.android.com.phyt.module.more.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.module.more.contract.PersonView;
import phyt.android.com.phyt.module.more.presenter.InvestmentPresenter;
import phyt.android.com.phyt.ux.transformer.ScalePageTransformer;

/**
 * 我的投资记录
 */

public class InvestmentRecordFragment extends BaseFragment<InvestmentPresenter>{


    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.pager_strip)
    TabLayout pagerStrip;
    @BindView(R.id.top_dash_line)
    View top_dash_line;
    @BindView(R.id.tv_backing_money)
    TextView tvBackingMoney;
    @BindView(R.id.tv_will_bcak_interest)
    TextView tvWillBcakInterest;
    @BindView(R.id.tv_incomeNum) TextView tvIncomeNum;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * A single presenter shared by both pages; it is created with whichever page is built first.
     */
    private InvestmentPresenter recordPresenter;
    private InvestmentPagerAdapter pagerAdapter;
    /**
     * Page fragments keyed by position, created lazily so each page is built once.
     */
    private HashMap<Integer,Fragment> fragments;


    /**
     * Position 0 is the "收益中" page and position 1 the "已结束" page, matching the tab order set in
     * initViews.
     */
    Fragment getPageFragment(int position) {
        Fragment fragment = null;
        if(fragments==null) {
            fragments = new HashMap<>();
        }

        // Later requests for a position return the cached fragment, so the presenter binding below
        // runs once per page.
        if(fragments.get(position) !=null) {
            return fragments.get(position);
        }

        switch (position) {
            case 0:
                fragment = new RecordIncomingFragment();
                break;
            case 1:
                fragment = new RecordIncomedFragment();
                break;
            default:break;
        }
        // The first page created becomes the presenter's view through its constructor, and later
        // pages get the same presenter through setPresenter; each page must implement PersonView
        // or the cast throws.
        bindPresenter(fragment);
        fragments.put(position,fragment);
        return fragment;
    }

    private void bindPresenter(Fragment fragment) {
        if(recordPresenter == null) {
            recordPresenter = new InvestmentPresenter((PersonView) fragment);
        } else {
            ((PersonView) fragment).setPresenter(recordPresenter);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_investment_record;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
       top_dash_line.setLayerType(View.LAYER_TYPE_SOFTWARE,null);//虚线
       //设置tab标题.
        List<String> tabs=new ArrayList<>();
        tabs.add("收益中");
        tabs.add("已结束");
        pagerAdapter = new InvestmentPagerAdapter(this,getChildFragmentManager(),tabs);
        //设置viewpager切换动画.
        mViewPager.setPageTransformer(true,new ScalePageTransformer());
        mViewPager.setAdapter(pagerAdapter);
        // Linked after setAdapter so the TabLayout can take its tab titles from the adapter.
        pagerStrip.setupWithViewPager(mViewPager);
    }

}
