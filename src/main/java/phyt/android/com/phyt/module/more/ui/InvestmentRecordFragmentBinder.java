/*
 * Fills InvestmentRecordFragment's three amount text views, pager, tab strip, dash line, app bar
 * and top layout from a source through Butter Knife's Finder; no click listeners are set here.
 * Every id is required, so the constructor fails on a layout that lacks any of them. unbind nulls
 * all eight fields and the target, and it throws if called again.
 */
package phyt.android.com.phyt.module.more.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class InvestmentRecordFragmentBinder<T extends InvestmentRecordFragment> implements Unbinder {
  protected T target;

  protected InvestmentRecordFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBackingMoney = finder.findRequiredViewAsType(source, R.id.tv_backing_money, "field 'tvBackingMoney'", TextView.class);
    target.tvIncomeNum = finder.findRequiredViewAsType(source, R.id.tv_incomeNum, "field 'tvIncomeNum'", TextView.class);
    target.tvWillBcakInterest = finder.findRequiredViewAsType(source, R.id.tv_will_bcak_interest, "field 'tvWillBcakInterest'", TextView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.pagerStrip = finder.findRequiredViewAsType(source, R.id.pager_strip, "field 'pagerStrip'", TabLayout.class);
    // top_dash_line is taken as a plain View with no type check, unlike the other fields here.
    target.top_dash_line = finder.findRequiredView(source, R.id.top_dash_line, "field 'top_dash_line'");
    target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ll_top = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; failing here keeps a double unbind
    // from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBackingMoney = null;
    target.tvIncomeNum = null;
    target.tvWillBcakInterest = null;
    target.mViewPager = null;
    target.pagerStrip = null;
    target.top_dash_line = null;
    target.appbar = null;
    target.ll_top = null;

    this.target = null;
  }
}
