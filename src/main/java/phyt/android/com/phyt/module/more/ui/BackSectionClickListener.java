/*
 * Debounced taps on one MoreFragment row reach the fragment's shared onClick with their view; the
 * binding and fragment are fixed at construction.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to tv_backSection. This is a different row from tv_withdrawal, which WithdrawalClickListener
 * handles.
 */
class BackSectionClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  /**
   * The tap's only destination.
   */
  final MoreFragment fragment;

  BackSectionClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
