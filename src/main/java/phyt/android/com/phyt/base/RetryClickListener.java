/*
 * Handles a tap on the fragment's error layout. It shows the loading state, then refreshes from
 * page 0 when the network is available, or goes back to the network error state otherwise.
 */
package phyt.android.com.phyt.base;

import android.view.View;

import phyt.android.com.phyt.ui.NetworkUtils;
import phyt.android.com.phyt.widget.EmptyLayout;

class RetryClickListener implements View.OnClickListener {
  final BaseRecyclerHeadFragment fragment;
  RetryClickListener(BaseRecyclerHeadFragment frag){
    fragment = frag;
  }
  @Override public void onClick(View v) {
    fragment.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    if (NetworkUtils.isNetworkAvailable(fragment.rootView.getContext())) {
      fragment.refreshData();
    } else {
      fragment.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
  }
}
