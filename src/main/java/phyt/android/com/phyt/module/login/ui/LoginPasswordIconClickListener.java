/*
 * Debounced taps on one LoginFragment control arrive here and go straight to the fragment's
 * onClick, with nothing done in between.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that hands every click, with the clicked view, to
 * LoginFragment.onClick.
 */
class LoginPasswordIconClickListener extends DebouncingOnClickListener {
  final LoginFragmentUnbinder binding;
  final LoginFragment fragment;

  /**
   * The fragment stays reachable as long as the view keeps this listener.
   */
  LoginPasswordIconClickListener(LoginFragmentUnbinder binding, LoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
