/*
 * Click handler that SysMsgFragmentBinder attaches to the delete checkbox. The debouncing base
 * class calls doClick, which passes the clicked view to SysMsgFragment.onClick.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SysMsgDeleteBoxClickListener extends DebouncingOnClickListener {
  private final SysMsgFragmentBinder binder;

  private final SysMsgFragment fragment;

  SysMsgDeleteBoxClickListener(SysMsgFragmentBinder binder, SysMsgFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
