/*
 * When the popup it is attached to is dismissed, plays a reveal animation from the login button
 * using register_bg as the color. RegisterGestureCallback takes over when the animation ends and
 * reaches the fragment through this listener's fragment field.
 */
package phyt.android.com.phyt.module.login.ui;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.ui.RevealHelper;

class RegisterPopupDismissListener implements android.widget.PopupWindow.OnDismissListener {
    final RegisterFragment fragment;

    RegisterPopupDismissListener(RegisterFragment f) {
        fragment=f;
    }

    @Override
    public void onDismiss() {
        RevealHelper.create(fragment.getRegisterActivity(), fragment.btnLogin)
                .setColor(R.drawable.register_bg)
                .start(new RegisterGestureCallback( this));

    }


}
