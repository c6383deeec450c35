/*
 * Click handler that SettingBinder attaches to the gesture password row. The debouncing base class
 * calls doClick, which passes the clicked view to SettingFragment.onClick.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingGesturePasswordClickListener extends DebouncingOnClickListener {
  private final SettingBinder binder;

  private final SettingFragment fragment;

  SettingGesturePasswordClickListener(SettingBinder binder, SettingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
