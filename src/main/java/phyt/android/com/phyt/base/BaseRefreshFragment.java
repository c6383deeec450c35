package phyt.android.com.phyt.base;

import android.support.v4.widget.cm;

/**
 * Lazy-loading fragment that also implements cm; it adds no members.
 */
public abstract class BaseRefreshFragment<T extends BasePresenter> extends BaseLazyFragment<T>
    implements cm {
}
