/*
 * Passes debounced taps on one ForgetPwdOneFragment control, with their view, to the fragment; the
 * references are set once and never change.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneImgCodeIconClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ForgetPwdOneFragmentBinding binder;
    /**
     * The only target of this listener's clicks.
     */
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneImgCodeIconClickListener(ForgetPwdOneFragmentBinding binding, ForgetPwdOneFragment f) {
        binder = binding;
        fragment=f;
    }

    /**
     * Debounced clicks reach the same fragment onClick as the other ForgetPwdOne listeners.
     */
    @Override
    public void doClick(final android.view.View view) {


        fragment.onClick(view);
    }
}
