/*
 * Wires the investment fragment's views and tab clicks, and later undoes that wiring. The
 * constructor looks up the pager, the three tab texts, indicator views, badges and the app bar by
 * id and writes them straight into the fragment's fields. It then attaches a click listener to
 * each of the three tab rows and to the filter icon, keeping those four views here. unbind clears
 * the fragment fields, detaches the four listeners and nulls target, so a second call throws
 * IllegalStateException.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.widget.BadgeView;

public class GenInvesmentFragmentUnbinder<T extends GenInvesmentFragment> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here, not on the fragment, because unbind needs them to
   * remove their listeners.
   */
  private View creditTabView;

  private View mortgageTabView;

  private View enterpriseTabView;

  private View filterView;

  protected GenInvesmentFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type makes the Finder throw, so
    // the layout must contain all of these views.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.tvDai = finder.findRequiredViewAsType(source, R.id.tvDai, "field 'tvDai'", TextView.class);
    target.tvDi = finder.findRequiredViewAsType(source, R.id.tvDi, "field 'tvDi'", TextView.class);
    target.tvQi = finder.findRequiredViewAsType(source, R.id.tvQi, "field 'tvQi'", TextView.class);
    target.vDai = finder.findRequiredView(source, R.id.vDai, "field 'vDai'");
    target.vDi = finder.findRequiredView(source, R.id.vDi, "field 'vDi'");
    target.vQi = finder.findRequiredView(source, R.id.vQi, "field 'vQi'");
    target.bvDai = finder.findRequiredViewAsType(source, R.id.bvDai, "field 'bvDai'", BadgeView.class);
    target.bvDi = finder.findRequiredViewAsType(source, R.id.bvDi, "field 'bvDi'", BadgeView.class);
    target.bvQi = finder.findRequiredViewAsType(source, R.id.bvQi, "field 'bvQi'", BadgeView.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    // Each listener gets this unbinder and the target; the description text only labels the lookup
    // in error messages.
    view = finder.findRequiredView(source, R.id.llDai, "method 'onClick'");
    creditTabView = view;
    view.setOnClickListener(new CreditTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llDi, "method 'onClick'");
    mortgageTabView = view;
    view.setOnClickListener(new MortgageTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llQi, "method 'onClick'");
    enterpriseTabView = view;
    view.setOnClickListener(new EnterpriseTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ivGo2Filter, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new FilterClickListener(this, target));
  }

  @Override public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.tvDai = null;
    target.tvDi = null;
    target.tvQi = null;
    target.vDai = null;
    target.vDi = null;
    target.vQi = null;
    target.bvDai = null;
    target.bvDi = null;
    target.bvQi = null;
    target.appBarLayout = null;

    // Listeners are removed before the views are dropped, so those views stop holding listeners
    // that reference the fragment.
    creditTabView.setOnClickListener(null);
    creditTabView = null;
    mortgageTabView.setOnClickListener(null);
    mortgageTabView = null;
    enterpriseTabView.setOnClickListener(null);
    enterpriseTabView = null;
    filterView.setOnClickListener(null);
    filterView = null;

    this.target = null;
  }
}
