/*
 * Binds and releases MainActivity's views: the main ViewPager, the bottom bar, and the home,
 * invest and mine tabs, each with an icon, a label and a container. The constructor fills every
 * field before the activity uses them. unbind nulls them all and then nulls target, so a second
 * call throws.
 */
package phyt.android.com.phyt.module.main.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or its view has another type. The whole bind then
   * fails, and later fields are left unset.
   */
  protected MainActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.vp_main, "field 'viewPager'", ViewPager.class);
    target.homeTabImg = finder.findRequiredViewAsType(source, R.id.tab_img_home, "field 'homeTabImg'", ImageView.class);
    target.homeTab = finder.findRequiredViewAsType(source, R.id.tv_home_tab, "field 'homeTab'", TextView.class);
    target.rlHome = finder.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.investTabImg = finder.findRequiredViewAsType(source, R.id.tab_img_invest, "field 'investTabImg'", ImageView.class);
    target.investTab = finder.findRequiredViewAsType(source, R.id.tv_invest_tab, "field 'investTab'", TextView.class);
    target.rlInvest = finder.findRequiredViewAsType(source, R.id.rl_invest, "field 'rlInvest'", RelativeLayout.class);
    target.mineTabImg = finder.findRequiredViewAsType(source, R.id.tab_img_mine, "field 'mineTabImg'", ImageView.class);
    target.mineTab = finder.findRequiredViewAsType(source, R.id.tv_mine_tab, "field 'mineTab'", TextView.class);
    target.rlMine = finder.findRequiredViewAsType(source, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
    target.mainBottom = finder.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor must also be nulled here; a field added to one
    // method needs the same line in the other.
    target.viewPager = null;
    target.homeTabImg = null;
    target.homeTab = null;
    target.rlHome = null;
    target.investTabImg = null;
    target.investTab = null;
    target.rlInvest = null;
    target.mineTabImg = null;
    target.mineTab = null;
    target.rlMine = null;
    target.mainBottom = null;

    this.target = null;
  }
}
