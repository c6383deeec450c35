/*
 * Reacts to focus changes on the phone field and on any other field it is set on. For the phone
 * field, losing focus hides the number popup. Gaining focus with non-blank text shows the popup
 * below the rl_phone container if it is hidden. A full 11-character number also queues message 1,
 * which RegisterPopupHandler turns into a dismiss 1200 ms later.
 */
package phyt.android.com.phyt.module.login.ui;

import android.widget.ImageView;

import phyt.android.com.phyt.ui.CommonUtils;

class RegisterPhoneFocusListener implements android.view.View.OnFocusChangeListener {
    final RegisterFragment fragment;
    final ImageView imageView;

    RegisterPhoneFocusListener(RegisterFragment f, ImageView imaView) {
        fragment=f;
        imageView = imaView;
    }


    @Override
    public void onFocusChange(final android.view.View view, final boolean hasFocus) {
        if (view.getId() == fragment.actvPhone.getId()) {
            if (!hasFocus) {
                fragment.phonePopup.dismiss();
            } else {
                if (!CommonUtils.isBlank(fragment.actvPhone.getText().toString())) {
                    if (!fragment.phonePopup.isShowing()) {
                        fragment.phonePopup.showAsDropDown(fragment.rl_phone);
                        if(fragment.actvPhone.getText().toString().length()==11){
                            fragment.popupHandler.sendEmptyMessageDelayed(1, 1200);
                        }
                    }
                }
            }
        }
        // These calls run for every view this listener is on, not just the phone field; imageView
        // is the icon passed in at construction.
        fragment.refreshInputIcons();
        fragment.setIconState(hasFocus, imageView);
    }
}
