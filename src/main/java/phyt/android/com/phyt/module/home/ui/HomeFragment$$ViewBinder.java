/*
 * Binding entry point for HomeFragment: bind builds a HomeFragmentUnbinder, whose constructor does
 * all view lookup and listener wiring, and returns it for later unbinding.
 */
package phyt.android.com.phyt.module.home.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new HomeFragmentUnbinder<>(target, finder, source);
  }
}
