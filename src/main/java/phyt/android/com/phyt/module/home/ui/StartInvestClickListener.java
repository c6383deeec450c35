/*
 * Debounced click listener for the start-invest layout, set by HomeFragmentUnbinder. doClick
 * passes the view to HomeFragment.onClick, where the view's tag picks the target page.
 */
package phyt.android.com.phyt.module.home.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartInvestClickListener extends DebouncingOnClickListener {
  final HomeFragmentUnbinder binder;

  final HomeFragment fragment;

  StartInvestClickListener(HomeFragmentUnbinder binder, HomeFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
