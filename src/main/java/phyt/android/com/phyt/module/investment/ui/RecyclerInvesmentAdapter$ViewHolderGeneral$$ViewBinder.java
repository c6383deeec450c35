/*
 * Creates a ViewHolderGeneralUnbinder for a row holder; it fills the holder's view fields at once
 * and is returned as the object that clears them.
 */
package phyt.android.com.phyt.module.investment.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RecyclerInvesmentAdapter$ViewHolderGeneral$$ViewBinder<T extends RecyclerInvesmentAdapter.ViewHolderGeneral> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewHolderGeneralUnbinder<>(target, finder, source);
  }
}
