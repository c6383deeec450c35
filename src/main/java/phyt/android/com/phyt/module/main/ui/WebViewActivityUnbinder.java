package phyt.android.com.phyt.module.main.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.widget.EmptyLayout;

/**
 * Binds and releases WebViewActivity's WebView and empty-state layout. unbind nulls both fields
 * and then target, so a second call throws.
 */
public class WebViewActivityUnbinder<T extends WebViewActivity> implements Unbinder {
  protected T target;

  protected WebViewActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups throw if the id is missing or the type differs, so activity_web_view must
    // contain both views.
    target.cuWebV = finder.findRequiredViewAsType(source, R.id.cu_web_v, "field 'cuWebV'", WebView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cuWebV = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
