/*
 * ButterKnife view binder for GestureVerifyFragment; bind returns a new
 * GestureVerifyFragmentBinder over the target, finder and source as the Unbinder.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GestureVerifyFragment$$ViewBinder<T extends GestureVerifyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new GestureVerifyFragmentBinder<>(target, finder, source);
  }
}
