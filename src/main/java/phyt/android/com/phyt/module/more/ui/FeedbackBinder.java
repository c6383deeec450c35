/*
 * Binds the feedback screen's text field and confirm button onto a FeedbackFragment, then clears
 * them again on unbind. The binder keeps the fragment so that unbind can null the same two fields.
 */
package phyt.android.com.phyt.module.more.ui;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class FeedbackBinder<T extends FeedbackFragment> implements Unbinder {
  protected T target;

  /**
   * Both lookups are required, so a layout lacking either id fails here instead of leaving a null
   * field on the fragment.
   */
  protected FeedbackBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.etFeedback = finder.findRequiredViewAsType(source, 2131493050, "field 'etFeedback'", EditText.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, 2131493051, "field 'btnConfirm'", Button.class);
  }

  /**
   * A second call throws, because target is already null after the first.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFeedback = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
