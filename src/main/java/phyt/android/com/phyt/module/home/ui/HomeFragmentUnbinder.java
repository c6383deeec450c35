/*
 * Binds HomeFragment's views and clicks, and later clears them. The constructor looks up each
 * required view through the Finder and stores it in the matching fragment field. For the four
 * clickable layouts it also keeps the view and sets a debounced listener that forwards to the
 * fragment's onClick. unbind nulls every bound field, removes those four listeners and clears
 * target, so a second call throws IllegalStateException.
 */
package phyt.android.com.phyt.module.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.widget.EmptyLayout;
import phyt.android.com.phyt.widget.RoundProgressBar;
import phyt.android.com.phyt.widget.imagecycle.ImageCycleView;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;

public class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and its guard uses that to detect a repeated
   * unbind.
   */
  protected T target;

  /**
   * This field and the three below hold the clickable views, so unbind can remove their listeners
   * after the fragment's fields are already null.
   */
  private View newUserView;

  private View inviteView;

  private View protectView;

  private View startInvestView;

  protected HomeFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has another type; the description
    // string names the field in that failure.
    target.mAdView = finder.findRequiredViewAsType(source, R.id.image_cycle_view, "field 'mAdView'", ImageCycleView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", BeautifulRefreshLayout.class);
    // For clickable views, lookup and cast are split so the same View object can be kept and given
    // a listener.
    view = finder.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onClick'");
    target.llNew = finder.castView(view, R.id.ll_new, "field 'llNew'");
    newUserView = view;
    // Each listener gets this binder and the target, and its doClick calls target.onClick.
    view.setOnClickListener(new NewUserClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onClick'");
    target.llInvite = finder.castView(view, R.id.ll_invite, "field 'llInvite'");
    inviteView = view;
    view.setOnClickListener(new InviteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_protect, "field 'llProtect' and method 'onClick'");
    target.llProtect = finder.castView(view, R.id.ll_protect, "field 'llProtect'");
    protectView = view;
    view.setOnClickListener(new ProtectClickListener(this, target));
    target.roundProgressBar = finder.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
    target.tvAnnualEarnings = finder.findRequiredViewAsType(source, R.id.tv_annual_earnings, "field 'tvAnnualEarnings'", TextView.class);
    target.tvFinancingNum = finder.findRequiredViewAsType(source, R.id.tv_financing_num, "field 'tvFinancingNum'", TextView.class);
    target.tvInvestDate = finder.findRequiredViewAsType(source, R.id.tv_invest_date, "field 'tvInvestDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_start_invest, "field 'llStartInvest' and method 'onClick'");
    target.llStartInvest = finder.castView(view, R.id.ll_start_invest, "field 'llStartInvest'");
    startInvestView = view;
    view.setOnClickListener(new StartInvestClickListener(this, target));
    target.tv_date_unit = finder.findRequiredViewAsType(source, R.id.tv_date_unit, "field 'tv_date_unit'", TextView.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'llBottom'", LinearLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.home_empty, "field 'emptyLayout'", EmptyLayout.class);
    target.tv_pro_name = finder.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_reward = finder.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    // dashline1 is a plain View, so no typed lookup is needed.
    target.dashline1 = finder.findRequiredView(source, R.id.dash_line1, "field 'dashline1'");
    target.tvLablePlus = finder.findRequiredViewAsType(source, R.id.tv_lable_plus, "field 'tvLablePlus'", TextView.class);
    target.tvLableTime = finder.findRequiredViewAsType(source, R.id.tv_lable_time, "field 'tvLableTime'", TextView.class);
    target.tvLableMoneyUnit = finder.findRequiredViewAsType(source, R.id.tv_lable_money_unit, "field 'tvLableMoneyUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.mSwipeRefreshLayout = null;
    target.llNew = null;
    target.llInvite = null;
    target.llProtect = null;
    target.roundProgressBar = null;
    target.tvAnnualEarnings = null;
    target.tvFinancingNum = null;
    target.tvInvestDate = null;
    target.llStartInvest = null;
    target.tv_date_unit = null;
    target.llBottom = null;
    target.emptyLayout = null;
    target.tv_pro_name = null;
    target.tv_reward = null;
    target.dashline1 = null;
    target.tvLablePlus = null;
    target.tvLableTime = null;
    target.tvLableMoneyUnit = null;

    // The kept views are used here because the fragment fields were nulled above.
    newUserView.setOnClickListener(null);
    newUserView = null;

    inviteView.setOnClickListener(null);
    inviteView = null;

    protectView.setOnClickListener(null);
    protectView = null;

    startInvestView.setOnClickListener(null);
    startInvestView = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
