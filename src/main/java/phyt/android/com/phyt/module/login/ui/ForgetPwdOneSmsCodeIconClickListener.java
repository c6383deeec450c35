/*
 * Forwards debounced taps on one ForgetPwdOneFragment control to the fragment; the binding and
 * fragment given here stay fixed for the listener's life.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneSmsCodeIconClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ForgetPwdOneFragmentBinding binder;
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneSmsCodeIconClickListener(ForgetPwdOneFragmentBinding binding, ForgetPwdOneFragment f) {
        binder = binding;
        fragment=f;
    }

    /**
     * Taps that the base class's debounce lets through are handed to onClick with their view.
     */
    @Override
    public void doClick(final android.view.View view) {

        fragment.onClick(view);
    }


}
