/*
 * Hooks one RegisterFragment control into the fragment's shared click handler; the debouncing base
 * filters repeats, and doClick forwards the view.
 */
package phyt.android.com.phyt.module.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that passes every click, with the clicked view, to
 * RegisterFragment.onClick.
 */
class RegisterRecommenderClickListener extends DebouncingOnClickListener {
  final RegisterFragmentBinding binding;
  final RegisterFragment fragment;

  /**
   * Both references are final and set only here.
   */
  RegisterRecommenderClickListener(RegisterFragmentBinding binding, RegisterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
