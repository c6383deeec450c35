/*
 * Forwards the wrapped adapter's change notifications to the HeaderFooterAdapter, adding the
 * current header count to each start position so the change lands on the right rows. Whole-set
 * changes and moves are forwarded as a full refresh.
 */
package phyt.android.com.phyt.widget.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * Passes the wrapped adapter's changes on to the HeaderFooterAdapter, shifted past the headers.
 */
class HeaderFooterDataObserver extends RecyclerView.AdapterDataObserver {
    final HeaderFooterAdapter adapter;

    HeaderFooterDataObserver(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // With two headers, an inner change at 0 for 3 items refreshes outer positions 2 to 4.
        adapter.notifyItemRangeChanged(positionStart + adapter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart + adapter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart + adapter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // A move is forwarded as a full refresh instead of shifting both positions.
        adapter.notifyDataSetChanged();
    }
}
