package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneClickListenerThree extends butterknife.internal.DebouncingOnClickListener {
    final ForgetPwdOneFragmentBinding binder;
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneClickListenerThree(ForgetPwdOneFragmentBinding binding, ForgetPwdOneFragment f) {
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
