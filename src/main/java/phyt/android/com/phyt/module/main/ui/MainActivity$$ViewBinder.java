/*
 * Butter Knife view binder for MainActivity that delegates to MainActivityUnbinder and returns it
 * so the binding can be undone.
 */
package phyt.android.com.phyt.module.main.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MainActivityUnbinder<>(target, finder, source);
    }
}
