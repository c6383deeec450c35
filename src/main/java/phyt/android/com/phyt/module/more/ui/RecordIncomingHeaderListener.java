package phyt.android.com.phyt.module.more.ui;

import android.support.v7.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

class RecordIncomingHeaderListener extends RecyclerView.AdapterDataObserver {
  private final StickyRecyclerHeadersDecoration headerDecoration;

  private final RecordIncomingFragment fragment;

  RecordIncomingHeaderListener(RecordIncomingFragment fragment, StickyRecyclerHeadersDecoration headerDecoration) {
    this.fragment = fragment;
    this.headerDecoration = headerDecoration;
  }

  /**
   * Forwards every onChanged() call straight to the decoration given at construction. The fragment is held
   * but not read here.
   */
  @Override public void onChanged() {
    headerDecoration.invalidateHeaders();
  }
}
