/*
 * Butter Knife view binder for StartActivity that delegates to StartActivityUnbinder and returns
 * it so the binding can be undone.
 */
package phyt.android.com.phyt.module.main.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new StartActivityUnbinder<>(target, finder, source);
    }
}
