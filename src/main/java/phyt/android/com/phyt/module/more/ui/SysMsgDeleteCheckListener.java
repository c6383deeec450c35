/*
 * Keeps a row checkbox in step with the delete flag of the adapter item it stands for. It then
 * notifies the adapter's item listener that the selection changed.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.CheckBox;

class SysMsgDeleteCheckListener implements View.OnClickListener {
  private final SysMsgAdapter adapter;

  SysMsgDeleteCheckListener(SysMsgAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    // The tag must hold the item's index. For example, tag 3 with the box checked marks
    // items.get(3) for deletion, and unchecking clears that flag.
    Integer integer = (Integer) v.getTag();
    if (((CheckBox) v).isChecked()) {
      adapter.items.get(integer).setDelete(true);
    } else {
      adapter.items.get(integer).setDelete(false);
    }
    // onResult receives null; the call is skipped when no listener is set.
    if (adapter.itemListener != null) {
      adapter.itemListener.onResult(null);
    }
  }
}
