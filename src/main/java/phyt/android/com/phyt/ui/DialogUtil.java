package phyt.android.com.phyt.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;

public class DialogUtil {
    public static ProgressDialog createProgressDialog(Context context,
                                                      String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // TextUtils.isEmpty is true for null and "", and both leave the dialog without a message.
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
        return progressDialog;
    }

    public static android.support.v7.app.r createBuilder(Context context) {
        return new android.support.v7.app.r(context);
    }
    public static android.support.v7.app.r createMessageDialog(Context context, String content, DialogInterface.OnClickListener listener) {
        android.support.v7.app.r dialog = createBuilder(context);
        // The content is set as plain text here, unlike createConfirmDialog.
        dialog.b(content);
        dialog.a("确定", listener);
        return dialog;
    }

    /**
     * Create an alert dialog builder with a positive button.
     *
     * @param text dialog content
     * @return the dialog builder
     */
    public static android.support.v7.app.r createDialog(Context context, String text) {
        // Same as createMessageDialog with a null click listener.
        return createMessageDialog(context, text, null);
    }

    public static android.support.v7.app.r createConfirmDialog(Context context, String message,
                                        DialogInterface.OnClickListener onYesClick) {
        android.support.v7.app.r dialog = createBuilder(context);
        // The message is parsed as HTML, so tags render and a literal < or & must be escaped.
        dialog.b(Html.fromHtml(message));
        dialog.a("确定", onYesClick);
        dialog.b("取消", null);
        return dialog;
    }
}
