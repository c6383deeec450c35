/*
 * ButterKnife binding entry for GenInvesmentFragment. bind builds a GenInvesmentFragmentUnbinder
 * from the target, finder and source and returns it so the bindings can be released later.
 */
package phyt.android.com.phyt.module.investment.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GenInvesmentFragment$$ViewBinder<T extends GenInvesmentFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new GenInvesmentFragmentUnbinder<>(target, finder, source);
    }
}
