/*
 * Forwards a row click to the adapter's itemClickListener with the row position captured at bind
 * time, and does nothing while that listener is null.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    private final RecyclerInvesmentAdapter adapter;
    private final int position;

    ItemClickListener(RecyclerInvesmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) adapter.itemClickListener.onItemClick(view, position);
    }
}
