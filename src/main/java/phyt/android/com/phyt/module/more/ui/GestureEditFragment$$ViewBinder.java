/*
 * ButterKnife view binder for GestureEditFragment; bind passes the target, finder and source to a
 * new GestureEditBinder and returns it as the Unbinder.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GestureEditFragment$$ViewBinder<T extends GestureEditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new GestureEditBinder<>(target, finder, source);
  }
}
