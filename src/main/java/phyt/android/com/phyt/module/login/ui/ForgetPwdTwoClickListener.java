package phyt.android.com.phyt.module.login.ui;

class ForgetPwdTwoClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ForgetPwdTwoBinder binder;
  final ForgetPwdTwoFragment fragment;

  ForgetPwdTwoClickListener( ForgetPwdTwoBinder binding,ForgetPwdTwoFragment f) {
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
