/*
 * Handles a click on an overlay dialog's close button by first running the dialog's own click
 * listener, if one is set, and then dismissing the dialog.
 */
package phyt.android.com.phyt.ux;

import android.view.View;

class DialogClickListener implements View.OnClickListener{
    final OverlayDialog dialog;

    DialogClickListener(OverlayDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.clickListener != null) {
            dialog.clickListener.onClick(v);
        }
        // 2 fades the dialog out before it is removed
        dialog.dismiss(2);
    }
}
