package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to tv_invite_friends. It forwards the tapped view to fragment.onClick.
 */
class EighthMenuClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  EighthMenuClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
