package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on text_other. It goes to the same fragment.onClick as the forget
 * link.
 */
class OtherClickListener extends DebouncingOnClickListener {
  final GestureVerifyFragmentBinder binding;

  final GestureVerifyFragment fragment;

  OtherClickListener(GestureVerifyFragmentBinder binding, GestureVerifyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
