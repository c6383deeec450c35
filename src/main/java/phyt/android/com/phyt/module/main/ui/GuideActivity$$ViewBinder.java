/*
 * Butter Knife view binder for GuideActivity that delegates to GuideActivityUnbinder and returns
 * it so the binding can be undone.
 */
package phyt.android.com.phyt.module.main.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new GuideActivityUnbinder<>(target, finder, source);
    }
}
