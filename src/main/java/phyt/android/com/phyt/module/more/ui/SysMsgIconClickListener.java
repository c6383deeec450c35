/*
 * Forwards a click to MoreFragment.onClick. The base DebouncingOnClickListener runs doClick, and
 * the tapped view tells the fragment which control fired.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to the iv_sys_msg message icon. It forwards the tapped view to fragment.onClick.
 */
class SysMsgIconClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  SysMsgIconClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
