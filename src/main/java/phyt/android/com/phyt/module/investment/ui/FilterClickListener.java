/*
 * Connects one GenInvesmentFragment control to the fragment's shared onClick; the debouncing base
 * decides whether a tap arrives, and the fragment decides what it does.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to fragment.onClick. Repeat clicks are dropped until the debounce
 * resets.
 */
class FilterClickListener extends DebouncingOnClickListener {
  private final GenInvesmentFragmentUnbinder unbinder;
  private final GenInvesmentFragment fragment;

  /**
   * Both references are fixed here and never change afterwards.
   */
  FilterClickListener(GenInvesmentFragmentUnbinder unbinder, GenInvesmentFragment fragment) {
    this.unbinder = unbinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
