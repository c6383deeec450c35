/*
 * Butter Knife's ViewBinder for WebViewActivity. bind builds a WebViewActivityUnbinder, whose
 * constructor already looks up the views.
 */
package phyt.android.com.phyt.module.main.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new WebViewActivityUnbinder<>(target, finder, source);
  }
}
