/*
 * Fills a system-message row holder with its title, time, content and delete checkbox views, and
 * nulls them all on unbind.
 */
package phyt.android.com.phyt.module.more.ui;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SysMsgViewHolderBinder<T extends SysMsgAdapter$ViewHolderGeneral> implements Unbinder {
  protected T target;

  protected SysMsgViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, 2131493235, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, 2131493236, "field 'tvTime'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, 2131493238, "field 'tvContent'", TextView.class);
    // Shares its id with cbDelete in SysMsgFragmentBinder. The lookup here is made within this
    // row's source, so the row's own checkbox is found.
    target.cb_delete = finder.findRequiredViewAsType(source, 2131493164, "field 'cb_delete'", CheckBox.class);
  }

  /**
   * Throws on a second call. Afterwards the holder no longer references the row's views.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.cb_delete = null;

    this.target = null;
  }
}
