/*
 * Forwards a row long press to the adapter's itemLongClickListener with the position captured at
 * bind time, and skips the call while that listener is null.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {

    private final RecyclerInvesmentAdapter adapter;
    private final int position;

    ItemLongClickListener(RecyclerInvesmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.itemLongClickListener != null) adapter.itemLongClickListener.onItemLongClick(view, position);
        // Returning false leaves the long press unconsumed, so the view's normal long-click
        // handling still runs.
        return false;
    }
}
