/*
 * Handles clicks on the gesture screen's back view for GestureEditBinder. The debouncing base
 * class invokes doClick, which passes the clicked view to GestureEditFragment.onClick.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GestureBackClickListener extends DebouncingOnClickListener {
  private final GestureEditBinder binder;

  private final GestureEditFragment fragment;

  GestureBackClickListener(GestureEditBinder binder, GestureEditFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
