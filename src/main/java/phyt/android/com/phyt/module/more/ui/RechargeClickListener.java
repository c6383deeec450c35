/*
 * Forwards a click to MoreFragment.onClick. The base DebouncingOnClickListener runs doClick, and
 * the view passed on identifies the row.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to tv_recharge. The binder clears it during its unbind.
 */
class RechargeClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  RechargeClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The same handler as the other MoreFragment rows.
    fragment.onClick(view);
  }
}
