/*
 * ButterKnife ViewBinder for FeedbackFragment. bind returns a new FeedbackBinder built from the
 * target, finder and source.
 */
package phyt.android.com.phyt.module.more.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FeedbackBinder<T>(target, finder, source);
    }
}
