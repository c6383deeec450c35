/*
 * Closes a share popup when run; SharePopupWindow posts it with a delay so the dismiss follows the
 * staggered item slide-out.
 */
package phyt.android.com.phyt.widget;

class DismissPopupRunnable implements Runnable {
    final SharePopupWindow popup;

    DismissPopupRunnable(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.dismiss();
    }
}
