/*
 * Sets the title TextView and the top_dash_line view of an
 * InvesmentRecordAdapter$ViewHolderInvesmentHeader from the row's source, failing if either id is
 * missing. unbind nulls both fields and the target, so it may run only once; a repeat call throws
 * IllegalStateException.
 */
package phyt.android.com.phyt.module.more.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class InvestmentHeaderViewHolderBinder<T extends InvesmentRecordAdapter$ViewHolderInvesmentHeader> implements Unbinder {
  protected T target;

  protected InvestmentHeaderViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.top_dash_line = finder.findRequiredView(source, R.id.top_dash_line, "field 'top_dash_line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.top_dash_line = null;

    this.target = null;
  }
}
