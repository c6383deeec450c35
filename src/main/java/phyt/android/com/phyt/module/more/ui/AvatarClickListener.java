/*
 * Forwards a debounced tap on the iv_userImg avatar view, where MoreFragmentBinder attaches it, to
 * MoreFragment.onClick; the fragment tells taps apart by the view it receives.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
  final MoreFragmentBinder binding;

  final MoreFragment fragment;

  AvatarClickListener(MoreFragmentBinder binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
