/*
 * Mirrors the phone field's text into the number popup as the user types. Non-blank text shows the
 * popup below the field and blank text hides it. The popup message gets the number grouped with
 * double spaces, and the confirm button returns to progress 0.
 */
package phyt.android.com.phyt.module.login.ui;

import phyt.android.com.phyt.ui.CommonUtils;

class ForgetPwdOnePhoneTextWatcher implements android.text.TextWatcher {
    final ForgetPwdOneFragment fragment;

    ForgetPwdOnePhoneTextWatcher(ForgetPwdOneFragment f) {
        fragment=f;
    }

    @Override
    public void afterTextChanged(final android.text.Editable editable) {


    }

    @Override
    public void beforeTextChanged(final java.lang.CharSequence sequence, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final java.lang.CharSequence sequence, final int start, final int before, final int count) {

        String currentNum = sequence.toString();
        if (!CommonUtils.isBlank(currentNum)) {
            if (!fragment.phonePopup.isShowing()) {
                fragment.phonePopup.showAsDropDown(fragment.actvPhone);
            }

        } else {
            fragment.phonePopup.dismiss();
        }

        // groups the number as 3-4-4 for display
        if (currentNum.length() > 3) {
            // "13812345678" becomes "138  1234  5678" and "13812" becomes "138  12"; text of 3
            // characters or fewer is shown as typed.
            currentNum = currentNum.substring(0, 3) + "  " + ((currentNum.length() > 7) ? currentNum.substring(3, 7) + "  " + currentNum.substring(7, currentNum.length()) : currentNum.substring(3, currentNum.length()));
        }
        // The length check uses the raw sequence, not the spaced text; each change that leaves 11
        // characters queues another delayed dismiss.
        if(sequence.length()==11){
            fragment.handler.sendEmptyMessageDelayed(1, 1200);
        }

        fragment.phonePopup.setMessage(currentNum);
        fragment.btnConfirmNewPassword.setProgress(0);
    }
}
