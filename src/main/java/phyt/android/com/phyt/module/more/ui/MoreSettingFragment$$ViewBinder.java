/*
 * Butter Knife entry for MoreSettingFragment: bind returns a new MoreSettingUnbinder built from
 * the target, finder and source.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MoreSettingFragment$$ViewBinder<T extends MoreSettingFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MoreSettingUnbinder<>(target, finder, source);
    }
}
