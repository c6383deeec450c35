package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid taps on the root view reach the fragment's onClick once.
 */
class SettingRootClickListener extends DebouncingOnClickListener {
  private final SettingBinder binder;

  private final SettingFragment fragment;

  SettingRootClickListener(SettingBinder binder, SettingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
