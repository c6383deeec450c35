/*
 * Static helpers that cast a RecyclerView's current adapter to HeaderFooterAdapter and add a
 * header or footer view to it. Any other adapter type fails with ClassCastException, and having no
 * adapter at all fails with NullPointerException.
 */
package phyt.android.com.phyt.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds header and footer views to a RecyclerView whose adapter is a HeaderFooterAdapter.
 */
public class RecyclerViewDecorations {
    public static void addHeaderView(RecyclerView recyclerView, View view) {
        ((HeaderFooterAdapter) recyclerView.getAdapter()).addHeaderView(view);
    }

    public static void addFooterView(RecyclerView recyclerView, View view) {
        ((HeaderFooterAdapter) recyclerView.getAdapter()).addFooterView(view);
    }
}
