/*
 * ButterKnife unbinder for BaseRecyclerHeadFragment. The constructor looks up the four views in
 * source by id and assigns them to the fragment's bound fields. unbind sets those fields back to
 * null and drops the target, so a second unbind throws.
 */
package phyt.android.com.phyt.base;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.widget.EmptyLayout;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;

/** Simple implementation of {@link Unbinder} for {@link BaseRecyclerHeadFragment}. */
public class BaseFragmentBinder<T extends BaseRecyclerHeadFragment> implements Unbinder {
  protected T target;

  protected BaseFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // string names the field in that error.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", BeautifulRefreshLayout.class);
    target.mErrorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.container = null;

    // With target cleared, the null check above makes any later unbind throw
    // IllegalStateException.
    this.target = null;
  }
}
