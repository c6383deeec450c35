package phyt.android.com.phyt.base;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Lazy-loading fragment that also implements SwipeRefreshLayout.OnRefreshListener; it adds no members.
 */
public abstract class BaseRefreshFragment<T extends BasePresenter> extends BaseLazyFragment<T>
    implements SwipeRefreshLayout.OnRefreshListener {
}
