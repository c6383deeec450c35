/*
 * Extends the base fragment binding with the system-message delete controls: a checkbox and a text
 * view, both of which forward clicks to SysMsgFragment.onClick, plus the edit bar layout. The two
 * clickable views are also kept here so that unbind can detach their listeners.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import phyt.android.com.phyt.base.BaseFragmentBinder;

public class SysMsgFragmentBinder<T extends SysMsgFragment> extends BaseFragmentBinder<T> {
  private View deleteBoxView;

  private View deleteTextView;

  protected SysMsgFragmentBinder(final T target, Finder finder, Object source) {
    // The base binder's own bindings are made first.
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, 2131493164, "field 'cbDelete' and method 'onClick'");
    target.cbDelete = finder.castView(view, 2131493164, "field 'cbDelete'");
    deleteBoxView = view;
    view.setOnClickListener(new SysMsgDeleteBoxClickListener(this, target));
    view = finder.findRequiredView(source, 2131493165, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, 2131493165, "field 'tvDelete'");
    deleteTextView = view;
    view.setOnClickListener(new SysMsgDeleteTextClickListener(this, target));
    target.llEdit = finder.findRequiredViewAsType(source, 2131493163, "field 'llEdit'", LinearLayout.class);
  }

  @Override public void unbind() {
    // Read before super.unbind(), so the fragment is still at hand for nulling its three fields
    // whatever the base class does with its reference.
    T target = this.target;
    super.unbind();

    target.cbDelete = null;
    target.tvDelete = null;
    target.llEdit = null;

    // Detaching the listeners removes each view's path back to the fragment.
    deleteBoxView.setOnClickListener(null);
    deleteBoxView = null;
    deleteTextView.setOnClickListener(null);
    deleteTextView = null;
  }
}
