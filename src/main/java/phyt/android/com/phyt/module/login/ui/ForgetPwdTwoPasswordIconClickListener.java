/*
 * Routes debounced taps on one ForgetPwdTwoFragment control to that fragment's onClick, with the
 * tapped view as the only sign of which control fired.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdTwoPasswordIconClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ForgetPwdTwoBinder binder;
  final ForgetPwdTwoFragment fragment;

  ForgetPwdTwoPasswordIconClickListener( ForgetPwdTwoBinder binding,ForgetPwdTwoFragment f) {
    binder = binding;
    fragment=f;
  }

  /**
   * Debounced clicks are forwarded with their view to the fragment's onClick.
   */
  @Override
  public void doClick(final android.view.View view) {

    fragment.onClick(view);
  }
}
