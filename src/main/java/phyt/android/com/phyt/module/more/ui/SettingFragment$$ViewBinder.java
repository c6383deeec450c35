/*
 * Binds a SettingFragment by handing the finder, fragment and source to a SettingBinder, which is
 * returned as the Unbinder.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SettingBinder<>(target, finder, source);
    }
}
