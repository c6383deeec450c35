/*
 * Couples one MoreFragment row to the fragment's click handler through ButterKnife's debounce; the
 * binding and fragment are captured at construction and never reassigned.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to tv_finance_out. Each tapped view is forwarded unchanged to fragment.onClick.
 */
class FinanceOutClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  FinanceOutClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
