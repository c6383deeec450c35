/*
 * Binds and releases StartActivity's root view and logo image. unbind nulls both fields and then
 * target, so it may run only once.
 */
package phyt.android.com.phyt.module.main.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class StartActivityUnbinder<T extends StartActivity> implements Unbinder {
  protected T target;

  protected StartActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so StartActivity's layout must
    // contain both ids.
    target.appStartView = finder.findRequiredViewAsType(source, R.id.app_start_view, "field 'appStartView'", RelativeLayout.class);
    target.tsz_logo = finder.findRequiredViewAsType(source, R.id.tsz_logo, "field 'tsz_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appStartView = null;
    target.tsz_logo = null;

    this.target = null;
  }
}
