/*
 * Routes debounced taps on one MoreSettingFragment view to the fragment's onClick, which tells
 * views apart; both references are private, final and set once.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops repeat clicks until its re-enable post runs, then passes
 * the click to the fragment.
 */
class MoreSettingContactClickListener extends DebouncingOnClickListener {
  private final MoreSettingUnbinder binder;

  private final MoreSettingFragment fragment;

  /**
   * Holds the fragment for as long as its view holds this listener.
   */
  MoreSettingContactClickListener(MoreSettingUnbinder binder, MoreSettingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
