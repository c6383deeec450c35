/*
 * Reports a click on a system-message row to the adapter's itemClickListener, using the row
 * position fixed when this listener was created. When no listener is set, the click is dropped.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

class SysMsgItemClickListener implements View.OnClickListener {
  private final SysMsgAdapter adapter;

  private final int position;

  SysMsgItemClickListener(SysMsgAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View v) {
    if (adapter.itemClickListener != null) {
      adapter.itemClickListener.onItemClick(v, position);
    }
  }
}
