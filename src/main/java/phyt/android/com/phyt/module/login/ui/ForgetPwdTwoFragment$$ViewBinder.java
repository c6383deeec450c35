package phyt.android.com.phyt.module.login.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder. Each bind call returns a new ForgetPwdTwoBinder as the Unbinder.
 */
public class ForgetPwdTwoFragment$$ViewBinder<T extends ForgetPwdTwoFragment> implements ViewBinder<T> {
  /** Create a unbinder for the target instance of this view binder. */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ForgetPwdTwoBinder<>(target, finder, source);
  }
}
