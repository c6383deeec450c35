/*
 * Hides the fragment's number popup when a message whose what equals 1 arrives; it ignores other
 * messages.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOnePopupHandler extends android.os.Handler {
    final ForgetPwdOneFragment fragment;

    ForgetPwdOnePopupHandler(ForgetPwdOneFragment f) {
        fragment=f;
    }

    @Override
    public void handleMessage(final android.os.Message msg) {
        super.handleMessage(msg);
        // message 1 hides the number popup
        if(msg.what==1){
            fragment.phonePopup.dismiss();
        }
    }
}
