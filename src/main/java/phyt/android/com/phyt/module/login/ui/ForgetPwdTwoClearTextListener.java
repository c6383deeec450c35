/*
 * Clears its EditText when the tapped icon's tag matches the fragment's iconError value; the tag
 * must be an Integer, because a null tag fails on unboxing.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdTwoClearTextListener implements android.view.View.OnClickListener {
  final ForgetPwdTwoFragment fragment;
  final android.widget.EditText editText;

  ForgetPwdTwoClearTextListener(ForgetPwdTwoFragment f, android.widget.EditText e) {
    fragment=f;
    editText=e;
  }

  @Override
  public void onClick(final android.view.View view) {

    int tag = (int) view.getTag();
    if (tag == fragment.iconError) {
      editText.setText("");
    }
  }
}
