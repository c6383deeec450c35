/*
 * Connects the six views of one BackSectionAdapter$ViewHolder row to its fields and later releases
 * them. The constructor looks up each view in the source with the ButterKnife Finder and stores it
 * on the holder. unbind nulls those fields, and may run only once per binding.
 */
package phyt.android.com.phyt.module.more.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class BackSectionViewHolderUnbinder<T extends BackSectionAdapter$ViewHolder>
        implements Unbinder {
    protected T target;

    protected BackSectionViewHolderUnbinder(T target, Finder finder,
                                            Object source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the source, so a layout without any of
        // these six views fails at bind time rather than later.
        target.topLine = finder.findRequiredView(source, R.id.view_top_line, "field 'topLine'");
        target.point = finder.findRequiredView(source, R.id.point, "field 'point'");
        target.bottomLine = finder.findRequiredView(source, R.id.view_bottom_line, "field 'bottomLine'");
        target.tvMonth = finder.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvPrincipal = finder.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
        target.tvInterest = finder.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call lands here, because the first call set target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.topLine = null;
        target.point = null;
        target.bottomLine = null;
        target.tvMonth = null;
        target.tvPrincipal = null;
        target.tvInterest = null;

        this.target = null;
    }
}
