/*
 * Attaches click listeners to the official-account and service-account buttons found in a source.
 * Both listeners forward to QrCodeFragment's onClick, and no views are stored on the fragment. The
 * two buttons are kept in this binder only so that unbind can detach their listeners.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class QrCodeBinder<T extends QrCodeFragment> implements Unbinder {
  protected T target;

  private View officialAccountView;

  private View serviceAccountView;

  protected QrCodeBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_official_account, "method 'onClick'");
    officialAccountView = view;
    view.setOnClickListener(new QrCodeOfficialAccountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_service_account, "method 'onClick'");
    serviceAccountView = view;
    view.setOnClickListener(new QrCodeServiceAccountClickListener(this, target));
  }

  /**
   * The null check makes a second call throw. The fragment reference is dropped last, so the check
   * still works after the listeners are cleared.
   */
  @Override public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    officialAccountView.setOnClickListener(null);
    officialAccountView = null;
    serviceAccountView.setOnClickListener(null);
    serviceAccountView = null;

    this.target = null;
  }
}
