/*
 * Wraps another RecyclerView adapter and shows it as one list: headers, then its items, then
 * footers. Header and footer positions get reserved view types counting up from HEADER_TYPE and
 * FOOTER_TYPE, and fixedView maps such a type back to its View. Creating, binding and recycling
 * therefore reach the wrapped adapter only for its own types, with positions shifted past the
 * headers. Changes in the wrapped adapter arrive through a HeaderFooterDataObserver registered in
 * the constructor.
 */
package phyt.android.com.phyt.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import phyt.android.com.phyt.base.BaseAdapter;

/**
 * Wraps a BaseAdapter and shows header views before its items and footer views after them.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i gets type MIN_VALUE + i and footer i gets MIN_VALUE / 2 + i. The wrapped adapter's
     * view types must stay outside these ranges, or its holders would be treated as fixed views.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public HeaderFooterAdapter(BaseAdapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new HeaderFooterDataObserver(this));
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // Refreshes the whole list, because adding a header shifts every later position.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    int getHeaderCount() {
        return headers.size();
    }

    /**
     * The header or footer view of the view type, or null for the wrapped adapter's types.
     */
    private View fixedView(int viewType) {
        // No type lies below HEADER_TYPE, so any type under HEADER_TYPE + count is a header; with
        // two headers, type MIN_VALUE + 1 gives header 1.
        if (viewType < HEADER_TYPE + headers.size()) {
            return headers.get(viewType - HEADER_TYPE);
        }
        // With one footer, only FOOTER_TYPE itself matches.
        if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
            return footers.get(viewType - FOOTER_TYPE);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        // With two headers and five items, position 4 becomes inner position 2. Position 8 becomes
        // 6, which is past the items, so it gives FOOTER_TYPE + 1.
        position -= headers.size();
        if (position < inner.getItemCount()) {
            return inner.getItemViewType(position);
        }
        return FOOTER_TYPE + position - inner.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = fixedView(viewType);
        if (view == null) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        // Sets full-width, wrap-content params only when the view has none, so params set by the
        // caller are kept.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A fixed view needs no binding, so an empty holder subclass is enough.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the wrapped adapter's holders are bound, at the position minus the header count.
        if (fixedView(holder.getItemViewType()) == null) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Holders of fixed views are not the wrapped adapter's, so recycling is passed on only for
        // its own types.
        if (fixedView(holder.getItemViewType()) == null) {
            inner.onViewRecycled(holder);
        }
    }
}
