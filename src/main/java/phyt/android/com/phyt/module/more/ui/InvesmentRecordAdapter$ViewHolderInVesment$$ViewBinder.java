/*
 * ButterKnife view binder for the investment row holder; bind returns a new
 * InvestmentItemViewHolderBinder over the target, finder and source.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InvesmentRecordAdapter$ViewHolderInVesment$$ViewBinder<T extends InvesmentRecordAdapter$ViewHolderInVesment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InvestmentItemViewHolderBinder<>(target, finder, source);
  }
}
