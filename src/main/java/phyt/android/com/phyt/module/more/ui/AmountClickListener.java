/*
 * Forwards a debounced tap on the tv_amount view, where MoreFragmentBinder attaches it, to
 * MoreFragment.onClick, which tells taps apart by the view passed in.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AmountClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  AmountClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
