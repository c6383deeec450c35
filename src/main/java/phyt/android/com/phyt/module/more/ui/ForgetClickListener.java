package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on text_forget. fragment.onClick has to tell it apart by the view it
 * receives.
 */
class ForgetClickListener extends DebouncingOnClickListener {
  final GestureVerifyFragmentBinder binding;

  final GestureVerifyFragment fragment;

  ForgetClickListener(GestureVerifyFragmentBinder binding, GestureVerifyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
