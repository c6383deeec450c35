/*
 * Lets taps on one MoreFragment row through ButterKnife's debounce to the fragment, whose onClick
 * decides what each does; the references are fixed at construction.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to tv_invite_friends. This forwards the tapped view to fragment.onClick.
 */
class InviteFriendsClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  InviteFriendsClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
