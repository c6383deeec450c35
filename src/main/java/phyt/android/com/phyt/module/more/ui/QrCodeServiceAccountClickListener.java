/*
 * Forwards a click to QrCodeFragment.onClick with the tapped view unchanged. The base
 * DebouncingOnClickListener decides when doClick runs.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap on the second code reaches the fragment's onClick only once.
 */
class QrCodeServiceAccountClickListener extends DebouncingOnClickListener {
  private final QrCodeBinder binder;

  private final QrCodeFragment fragment;

  QrCodeServiceAccountClickListener(QrCodeBinder binder, QrCodeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    // The same handler serves both codes, so the view is what separates them.
    fragment.onClick(view);
  }
}
