/*
 * Handles the share popup's close button: if the popup is showing, it starts the staggered
 * slide-out of the menu items, which is where the dismiss is scheduled.
 */
package phyt.android.com.phyt.widget;

import android.view.View;

class SharePopupClickListener implements View.OnClickListener {
    final SharePopupWindow popup;

    SharePopupClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (this.popup.isShowing())
            this.popup.animateItemsOut(this.popup.menuLayout);
    }
}
