/*
 * Watches a text field on the second forgot-password screen and resets the fragment's confirm
 * button progress to 0 on every edit. The text length is logged at each stage.
 */
package phyt.android.com.phyt.module.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class ForgetPwdTextWatcher implements TextWatcher {
    final ForgetPwdTwoFragment fragment;

    ForgetPwdTextWatcher(ForgetPwdTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i("afterTextChanged", "length=" + s.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                  int arg3) {
        Log.i("beforeTextChanged", "length=" + s.length());
    }

    @Override
    public void onTextChanged(CharSequence s, int arg1, int arg2,
                              int arg3) {
        // This reads the fragment's button field on each change, so the fragment's views must be
        // bound before this watcher gets any input.
        fragment.btnConfirmNewPassword.setProgress(0);
        Log.i("onTextChanged", "length=" + s.length());
    }
}
