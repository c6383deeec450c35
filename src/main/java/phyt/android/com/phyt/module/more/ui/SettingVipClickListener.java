/*
 * Forwards a click to SettingFragment.onClick with the tapped view. The base
 * DebouncingOnClickListener decides when doClick runs.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid taps on the rl_vip row reach the fragment's onClick once.
 */
class SettingVipClickListener extends DebouncingOnClickListener {
  private final SettingBinder binder;

  private final SettingFragment fragment;

  SettingVipClickListener(SettingBinder binder, SettingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    // The fragment picks the row's action from this view.
    fragment.onClick(view);
  }
}
