/*
 * Binds a LoginFragment's views by handing the finder, target and source to a new
 * LoginFragmentUnbinder, and returns that unbinder.
 */
package phyt.android.com.phyt.module.login.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new LoginFragmentUnbinder<>(target, finder, source);
  }
}
