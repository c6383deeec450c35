package phyt.android.com.phyt.module.home.ui;

import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshListener;

/**
 * Pull-to-refresh reruns the whole home load. The indicator is stopped by showHomeData,
 * showProduct or showError.
 */
class HomeRefreshListener implements BeautifulRefreshListener {
  final HomeFragment fragment;
  
  HomeRefreshListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefresh(BeautifulRefreshLayout layout) {
    fragment.loadData();
  }
}
