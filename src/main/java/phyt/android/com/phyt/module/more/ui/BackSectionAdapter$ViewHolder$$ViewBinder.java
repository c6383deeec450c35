/*
 * ButterKnife ViewBinder for the back-section row holder. bind builds a
 * BackSectionViewHolderUnbinder from the target, finder and source, and returns it.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BackSectionAdapter$ViewHolder$$ViewBinder<T extends BackSectionAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BackSectionViewHolderUnbinder<T>(target, finder, source);
    }
}
