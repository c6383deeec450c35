/*
 * ButterKnife view binder for InvestmentRecordFragment; bind returns a new
 * InvestmentRecordFragmentBinder over the target, finder and source.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InvestmentRecordFragment$$ViewBinder<T extends InvestmentRecordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InvestmentRecordFragmentBinder<>(target, finder, source);
  }
}
