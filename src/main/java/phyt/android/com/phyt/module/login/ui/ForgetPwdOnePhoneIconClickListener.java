/*
 * Debounced taps on one ForgetPwdOneFragment control are passed on with their view, so the
 * fragment's onClick chooses the action from the view alone.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOnePhoneIconClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ForgetPwdOneFragmentBinding binder;
    final ForgetPwdOneFragment fragment;

    ForgetPwdOnePhoneIconClickListener(ForgetPwdOneFragmentBinding binding, ForgetPwdOneFragment f) {
        binder = binding;
        fragment=f;
    }

    /**
     * Clicks that pass the debouncing base class are forwarded unchanged to the fragment's
     * onClick.
     */
    @Override
    public void doClick(final android.view.View view) {
        fragment.onClick(view);

    }
}
