/*
 * Forwards clicks on an empty-state layout to that layout's own listener, but only when the layout
 * is marked clickable and a listener is set.
 */
package phyt.android.com.phyt.widget;

import android.view.View;

class EmptyLayoutClickListener implements View.OnClickListener {
    final EmptyLayout layout;

    EmptyLayoutClickListener(EmptyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (this.layout.clickable) {
            if (this.layout.clickListener != null) {
                // The layout switches to NETWORK_LOADING before the listener runs, so the listener
                // sees the loading state and can change it.
                this.layout.setErrorType(EmptyLayout.NETWORK_LOADING);
                this.layout.clickListener.onClick(view);
            }
        }
    }
}
