/*
 * Binds a SysMsgFragment by returning a SysMsgFragmentBinder. The override replaces the bind
 * method of the base header fragment binder.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.base.BaseRecyclerHeadFragment$$ViewBinder;

public class SysMsgFragment$$ViewBinder<T extends SysMsgFragment>
    extends BaseRecyclerHeadFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new SysMsgFragmentBinder<>(target, finder, source);
  }
}
