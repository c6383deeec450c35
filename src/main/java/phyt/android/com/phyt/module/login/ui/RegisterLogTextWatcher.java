/*
 * Logs each stage of a text change. While the text changes, it also puts the login button back to
 * progress 0, so an earlier error or success display clears as soon as the user edits.
 */
package phyt.android.com.phyt.module.login.ui;

import android.util.Log;

class RegisterLogTextWatcher implements android.text.TextWatcher {
    final RegisterFragment fragment;

    RegisterLogTextWatcher(RegisterFragment f) {
        fragment=f;
    }

    @Override
    public void afterTextChanged(final android.text.Editable editable) {
        // Every callback logs only the field text's length at info level, never the text.
        Log.i("afterTextChanged", "length=" + editable.length());
    }

    @Override
    public void beforeTextChanged(final java.lang.CharSequence sequence, final int start, final int count, final int after) {

        Log.i("beforeTextChanged", "length=" + sequence.length());
    }

    @Override
    public void onTextChanged(final java.lang.CharSequence sequence, final int start, final int before, final int count) {
        // 0 is the button's idle state; any edit, including a deletion, brings the button back to
        // it.
        fragment.btnLogin.setProgress(0);
        Log.i("onTextChanged", "length=" + sequence.length());
    }


}
