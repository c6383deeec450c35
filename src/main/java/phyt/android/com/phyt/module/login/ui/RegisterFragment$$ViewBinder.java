/*
 * Builds a RegisterFragmentBinding from the fragment, the finder and the source object, and
 * returns it as the Unbinder for that binding.
 */
package phyt.android.com.phyt.module.login.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    return new RegisterFragmentBinding<>(paramT, paramFinder, paramObject);
  }
}
