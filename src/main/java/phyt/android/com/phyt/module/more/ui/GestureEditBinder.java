/*
 * Looks up the gesture-edit views in a source and stores five of them on a GestureEditFragment. It
 * also attaches click listeners to two views, and both listeners forward to the fragment's
 * onClick. The two clickable views are kept here as well, so that unbind can detach their
 * listeners after the fragment's fields are cleared.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class GestureEditBinder<T extends GestureEditFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the reset view only so that unbind can detach its listener.
   */
  private View textResetView;

  private View backView;

  protected GestureEditBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextTip = finder.findRequiredViewAsType(source, 2131493088, "field 'mTextTip'", TextView.class);
    target.mGestureContainer = finder.findRequiredViewAsType(source, 2131493089, "field 'mGestureContainer'", FrameLayout.class);
    // This view is both a fragment field and a click target, so it is found once, cast into the
    // field and then given its listener.
    view = finder.findRequiredView(source, 2131493090, "field 'mTextReset' and method 'onClick'");
    target.mTextReset = finder.castView(view, 2131493090, "field 'mTextReset'");
    textResetView = view;
    view.setOnClickListener(new GestureResetClickListener(this, target));
    target.ivUser = finder.findRequiredViewAsType(source, 2131493086, "field 'ivUser'", ImageView.class);
    target.userName = finder.findRequiredViewAsType(source, 2131493087, "field 'userName'", TextView.class);
    // The back view gets a listener but no fragment field; backView is the only reference kept to
    // it.
    view = finder.findRequiredView(source, 2131492977, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new GestureBackClickListener(this, target));
  }

  /**
   * Throws on a second call, since target is then null. Clearing the listeners drops each view's
   * reference back to the fragment through its listener.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextTip = null;
    target.mGestureContainer = null;
    target.mTextReset = null;
    target.ivUser = null;
    target.userName = null;

    textResetView.setOnClickListener(null);
    textResetView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
