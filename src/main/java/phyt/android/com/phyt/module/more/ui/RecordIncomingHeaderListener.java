package phyt.android.com.phyt.module.more.ui;

import android.support.v7.widget.do_;

import com.timehop.stickyheadersrecyclerview.c_2;

class RecordIncomingHeaderListener extends do_ {
  private final c_2 headerDecoration;

  private final RecordIncomingFragment fragment;

  RecordIncomingHeaderListener(RecordIncomingFragment fragment, c_2 headerDecoration) {
    this.fragment = fragment;
    this.headerDecoration = headerDecoration;
  }

  /**
   * Forwards every a() call straight to the decoration given at construction. The fragment is held
   * but not read here.
   */
  @Override public void a() {
    headerDecoration.a();
  }
}
