/*
 * Connects the custom pull-to-refresh layout to the fragment, so that a pull reloads the
 * fragment's data.
 */
package phyt.android.com.phyt.module.more.ui;

import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshListener;

class MoreFragmentRefreshListener implements BeautifulRefreshListener {
    final MoreFragment fragment;

    MoreFragmentRefreshListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(BeautifulRefreshLayout layout) {
        // A pull that happens before the fragment has a presenter does nothing, so reload is only
        // reached once data can be requested.
        if (fragment.presenter != null)
            fragment.reload();
    }

}
