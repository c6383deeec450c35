/*
 * Butter Knife entry for MoreFragment: bind creates a MoreFragmentBinder from the target, finder
 * and source and returns it as the Unbinder.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MoreFragmentBinder<>(target, finder, source);
    }
}
