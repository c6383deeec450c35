/*
 * Butter Knife entry for QrCodeFragment: bind returns a new QrCodeBinder built from the target,
 * finder and source.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class QrCodeFragment$$ViewBinder<T extends QrCodeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new QrCodeBinder<>(target, finder, source);
    }
}
