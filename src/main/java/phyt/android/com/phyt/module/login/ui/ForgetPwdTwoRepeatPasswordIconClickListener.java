/*
 * A second ForgetPwdTwoFragment click listener of the same shape: its references are fixed at
 * construction, and each debounced tap is handed on with its view.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdTwoRepeatPasswordIconClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ForgetPwdTwoBinder binder;
  final ForgetPwdTwoFragment fragment;

  ForgetPwdTwoRepeatPasswordIconClickListener(ForgetPwdTwoBinder binding, ForgetPwdTwoFragment f) {
    binder = binding;
    fragment=f;
  }

  /**
   * ForgetPwdTwoBinder attaches this to ivPwdEditTwo; its clicks reach the shared onClick.
   */
  @Override
  public void doClick(final android.view.View view) {


    fragment.onClick(view);
  }
}
