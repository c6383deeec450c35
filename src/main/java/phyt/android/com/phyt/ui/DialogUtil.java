/*
 * Builds, without showing, a progress dialog and alert-dialog builders for plain messages and
 * confirmations; callers add a title or call show themselves.
 */
package phyt.android.com.phyt.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;

public class DialogUtil {
    public static ProgressDialog createProgressDialog(Context context,
                                                      String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // A null or empty message leaves the dialog without text.
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
        return progressDialog;
    }

    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
    public static AlertDialog.Builder createMessageDialog(Context context, String content, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = createBuilder(context);
        dialog.setMessage(content);
        // A null listener, as createDialog passes, still lets the button close the dialog.
        dialog.setPositiveButton("确定", listener);
        return dialog;
    }

    /**
     * Create an alert dialog builder with a positive button.
     *
     * @param text dialog content
     * @return the dialog builder
     */
    public static AlertDialog.Builder createDialog(Context context, String text) {
        // Same as createMessageDialog with no click handling.
        return createMessageDialog(context, text, null);
    }

    public static AlertDialog.Builder createConfirmDialog(Context context, String message,
                                        DialogInterface.OnClickListener onYesClick) {
        AlertDialog.Builder dialog = createBuilder(context);
        // The message is parsed as HTML, so tags in it are rendered rather than shown.
        dialog.setMessage(Html.fromHtml(message));
        dialog.setPositiveButton("确定", onYesClick);
        // With a null listener, Cancel only dismisses the dialog.
        dialog.setNegativeButton("取消", null);
        return dialog;
    }
}
