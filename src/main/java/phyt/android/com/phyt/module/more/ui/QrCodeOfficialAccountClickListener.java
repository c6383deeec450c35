/*
 * Forwards a click to QrCodeFragment.onClick with the tapped view unchanged. The base
 * DebouncingOnClickListener decides when doClick runs.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap on the first code reaches the fragment's onClick only once.
 */
class QrCodeOfficialAccountClickListener extends DebouncingOnClickListener {
  private final QrCodeBinder binder;

  private final QrCodeFragment fragment;

  QrCodeOfficialAccountClickListener(QrCodeBinder binder, QrCodeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    // The fragment's shared handler picks its action from the view it is given.
    fragment.onClick(view);
  }
}
