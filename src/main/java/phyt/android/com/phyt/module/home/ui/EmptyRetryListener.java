/*
 * A click on the fragment's empty or error layout reruns the full home load through loadData.
 */
package phyt.android.com.phyt.module.home.ui;

import android.view.View;

class EmptyRetryListener implements View.OnClickListener {
  final HomeFragment fragment;
  
  EmptyRetryListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.loadData();
  }
}
