/*
 * Debounced click listener that hands clicks on the login screen's forgot-password view to the
 * login fragment's shared onClick handler.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetClickListener extends DebouncingOnClickListener {
    final LoginFragmentUnbinder binder;
    final LoginFragment fragment;

    ForgetClickListener(LoginFragmentUnbinder binder, LoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
