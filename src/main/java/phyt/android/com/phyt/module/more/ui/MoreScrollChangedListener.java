package phyt.android.com.phyt.module.more.ui;

import android.view.ViewTreeObserver;

/**
 * Reads mScrollView and mSwipeRefreshLayout on every scroll. Remove it from the observer before
 * unbind nulls them, or it throws NullPointerException.
 */
class MoreScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
  final MoreFragment fragment;

  MoreScrollChangedListener(MoreFragment fragment) {
    this.fragment = fragment;
  }

  // pull-to-refresh is only enabled while the scroll view is at the top
  @Override
  public void onScrollChanged() {
    fragment.mSwipeRefreshLayout.setEnable(fragment.mScrollView.getScrollY() == 0);
  }
}
