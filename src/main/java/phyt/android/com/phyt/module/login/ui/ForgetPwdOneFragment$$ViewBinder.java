package phyt.android.com.phyt.module.login.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder. Each bind call returns a new ForgetPwdOneFragmentBinding as the target's
 * Unbinder.
 */
public class ForgetPwdOneFragment$$ViewBinder<T extends ForgetPwdOneFragment> implements ViewBinder<T> {
  /** Create a unbinder for the target instance of this view binder. */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ForgetPwdOneFragmentBinding<>(target, finder, source);
  }
}
