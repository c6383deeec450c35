/*
 * Routes debounced taps from one MoreFragment row to the fragment, whose onClick picks the action
 * from the view.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to tv_card_box. fragment.onClick must recognise this view to act on it.
 */
class CardBoxClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  /**
   * Both references are final and set only here.
   */
  CardBoxClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
