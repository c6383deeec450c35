/*
 * Routes a debounced tap on one ForgetPwdOneFragment control to the fragment. The binding and
 * fragment are passed in once, at construction, and each tap supplies only its view.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneCaptchaImageClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ForgetPwdOneFragmentBinding binder;
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneCaptchaImageClickListener(ForgetPwdOneFragmentBinding binding, ForgetPwdOneFragment f) {
        binder = binding;
        fragment=f;
    }

    /**
     * Only the view argument tells the fragment's shared onClick which control was tapped.
     */
    @Override
    public void doClick(final android.view.View view) {


        fragment.onClick(view);
    }
}
