/*
 * ButterKnife entry point for BaseRecyclerHeadFragment; bind hands every view lookup to a new
 * BaseFragmentBinder, which it returns as the unbinder.
 */
package phyt.android.com.phyt.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BaseRecyclerHeadFragment$$ViewBinder<T extends BaseRecyclerHeadFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new BaseFragmentBinder<>(target, finder, source);
  }
}
