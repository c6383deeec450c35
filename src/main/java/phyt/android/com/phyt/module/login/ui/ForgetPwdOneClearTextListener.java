/*
 * Clears its EditText when the tapped icon's tag equals the fragment's iconError value; any other
 * tag leaves the text alone.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneClearTextListener implements android.view.View.OnClickListener {
    final ForgetPwdOneFragment fragment;
    final android.widget.EditText editText;

    ForgetPwdOneClearTextListener(ForgetPwdOneFragment f, android.widget.EditText e) {
        fragment=f;
        editText=e;
    }

    @Override
    public void onClick(final android.view.View view) {

        // The tag must hold an Integer; a null tag fails on unboxing.
        int tag = (int) view.getTag();
        if (tag == fragment.iconError) {
            editText.setText("");
        }
    }
}
