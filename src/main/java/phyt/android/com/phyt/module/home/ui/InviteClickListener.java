/*
 * Debounced click listener for the invite layout, set by HomeFragmentUnbinder. doClick passes the
 * view to HomeFragment.onClick, which opens the invite page by view id.
 */
package phyt.android.com.phyt.module.home.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteClickListener extends DebouncingOnClickListener {
  final HomeFragmentUnbinder binder;

  final HomeFragment fragment;

  InviteClickListener(HomeFragmentUnbinder binder, HomeFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
