/*
 * Gates taps on one MoreFragment row with the debouncing base and hands them to the fragment; the
 * constructor fixes both references.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to tv_investment. All menu rows use fragment.onClick, which dispatches by view.
 */
class InvestmentClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  InvestmentClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
