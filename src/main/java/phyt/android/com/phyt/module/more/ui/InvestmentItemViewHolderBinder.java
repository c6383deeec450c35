/*
 * Sets the title TextView of an InvesmentRecordAdapter$ViewHolderInVesment from the row's source,
 * failing if R.id.title is missing; unbind clears it and the target, and a repeat call throws
 * IllegalStateException.
 */
package phyt.android.com.phyt.module.more.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class InvestmentItemViewHolderBinder<T extends InvesmentRecordAdapter$ViewHolderInVesment> implements Unbinder {
  protected T target;

  protected InvestmentItemViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
