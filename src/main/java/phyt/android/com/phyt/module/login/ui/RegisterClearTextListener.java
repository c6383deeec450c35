/*
 * Clears its EditText when the tapped icon's tag equals the fragment's STATE_ERROR value; other
 * tags leave the text alone.
 */
package phyt.android.com.phyt.module.login.ui;

class RegisterClearTextListener implements android.view.View.OnClickListener {
    final RegisterFragment fragment;
    final android.widget.EditText editText;

    RegisterClearTextListener(RegisterFragment f, android.widget.EditText e) {
        fragment=f;
        editText=e;
    }

    @Override
    public void onClick(final android.view.View view) {
        // The tag must hold an Integer; a null tag fails on unboxing.
        int tag = (int) view.getTag();
        if (tag == fragment.STATE_ERROR) {
            editText.setText("");
        }
    }


}
