/*
 * Forwards a click to MoreFragment.onClick. The base DebouncingOnClickListener runs doClick only
 * for clicks it does not drop as repeats.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to iv_setting. The view it passes on lets fragment.onClick tell it from the other rows.
 */
class SettingIconClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  SettingIconClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment's handler receives the icon view itself.
    fragment.onClick(view);
  }
}
