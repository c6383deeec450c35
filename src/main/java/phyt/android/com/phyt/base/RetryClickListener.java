package phyt.android.com.phyt.base;

import android.view.View;

import phyt.android.com.phyt.ui.NetworkUtils;

/**
 * Retry from the error layout: shows error type 2, then refreshes if the network is available,
 * otherwise shows error type 1.
 */
class RetryClickListener implements View.OnClickListener {
  final BaseRecyclerHeadFragment fragment;
  RetryClickListener(BaseRecyclerHeadFragment frag){
    fragment = frag;
  }
  @Override public void onClick(View v) {
    fragment.mErrorLayout.setErrorType(2);
    if (NetworkUtils.isNetworkAvailable(fragment.rootView.getContext())) {
      fragment.refreshData();
    } else {
      fragment.mErrorLayout.setErrorType(1);
    }
  }
}
