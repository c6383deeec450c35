/*
 * Forwards a click to MoreFragment.onClick with the tapped view. The base
 * DebouncingOnClickListener drops repeats before doClick.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to tv_withdrawal, a row which has no field on the fragment.
 */
class WithdrawalClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  WithdrawalClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment's onClick identifies the row from this view.
    fragment.onClick(view);
  }
}
