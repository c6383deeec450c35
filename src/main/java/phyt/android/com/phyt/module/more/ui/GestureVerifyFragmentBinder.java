/*
 * Fills GestureVerifyFragment's tip, container, link, avatar and name view fields from a layout
 * source through Butter Knife's Finder. It also hooks the text_forget and text_other views to
 * ForgetClickListener and OtherClickListener, both of which end in the fragment's onClick. The
 * constructor does every lookup, and each id is required, so a layout missing one fails at bind
 * time. unbind reverses all of this once: it nulls the fields, removes both listeners and drops
 * target, after which a second call throws.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class GestureVerifyFragmentBinder<T extends GestureVerifyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mTextForget so that unbind can still reach the view to remove its
   * listener; viewOther does the same for text_other.
   */
  private View viewForget;

  private View viewOther;

  protected GestureVerifyFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextTip = finder.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    target.mGestureContainer = finder.findRequiredViewAsType(source, R.id.gesture_container, "field 'mGestureContainer'", FrameLayout.class);
    // One lookup serves both the field and the listener, which is why the description names the
    // field and onClick; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.text_forget, "field 'mTextForget' and method 'onClick'");
    target.mTextForget = finder.castView(view, R.id.text_forget, "field 'mTextForget'");
    viewForget = view;
    view.setOnClickListener(new ForgetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_other, "field 'mTextOther' and method 'onClick'");
    target.mTextOther = finder.castView(view, R.id.text_other, "field 'mTextOther'");
    viewOther = view;
    view.setOnClickListener(new OtherClickListener(this, target));
    target.ivUser = finder.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the saved views are null too and the listener
    // removal below would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextTip = null;
    target.mGestureContainer = null;
    target.mTextForget = null;
    target.mTextOther = null;
    target.ivUser = null;
    target.userName = null;

    // The saved view is used here because the fragment field pointing to it was just set to null.
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewOther.setOnClickListener(null);
    viewOther = null;

    this.target = null;
  }
}
