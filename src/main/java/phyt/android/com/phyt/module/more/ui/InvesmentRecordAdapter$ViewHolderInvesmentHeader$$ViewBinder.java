/*
 * ButterKnife view binder for the date header holder; bind returns a new
 * InvestmentHeaderViewHolderBinder over the target, finder and source.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InvesmentRecordAdapter$ViewHolderInvesmentHeader$$ViewBinder<T extends InvesmentRecordAdapter$ViewHolderInvesmentHeader> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InvestmentHeaderViewHolderBinder<>(target, finder, source);
  }
}
