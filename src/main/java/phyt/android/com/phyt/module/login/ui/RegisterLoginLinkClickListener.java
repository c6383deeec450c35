/*
 * Links one RegisterFragment control to the fragment; a tap must pass ButterKnife's debounce
 * first, then reaches onClick carrying its view.
 */
package phyt.android.com.phyt.module.login.ui;

class RegisterLoginLinkClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RegisterFragmentBinding binder;
    /**
     * Final, so every tap reaches the same fragment instance.
     */
    final RegisterFragment fragment;

    RegisterLoginLinkClickListener(RegisterFragmentBinding binding, RegisterFragment f) {
        binder = binding;
        fragment=f;
    }

    /**
     * Clicks that pass the base class's debounce go straight to the fragment's onClick.
     */
    @Override
    public void doClick(final android.view.View view) {

        fragment.onClick(view);

    }
}
