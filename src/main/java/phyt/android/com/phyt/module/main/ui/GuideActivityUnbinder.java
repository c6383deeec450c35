/*
 * Binds and releases the pager and indicator-row views of a GuideActivity. The constructor looks
 * up both views at once, and unbind clears them again.
 */
package phyt.android.com.phyt.module.main.ui;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class GuideActivityUnbinder<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails with an exception if either id is missing from the source or has
   * the wrong type, so a layout change must keep both ids.
   */
  protected GuideActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.mIndicatorLayout = finder.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mIndicatorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pager = null;
    target.mIndicatorLayout = null;

    this.target = null;
  }
}
