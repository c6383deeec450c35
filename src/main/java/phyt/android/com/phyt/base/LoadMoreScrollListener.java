/*
 * Scroll listener that loads the next page when the list comes to rest at its last item. It
 * increments the fragment's pageIndex, sets loadState to 2, puts the footer into its loading state
 * and calls requestData.
 */
package phyt.android.com.phyt.base;

import android.support.v7.widget.RecyclerView;

import phyt.android.com.phyt.widget.LoadingFooter;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
  final BaseRecyclerHeadFragment fragment;
  LoadMoreScrollListener(BaseRecyclerHeadFragment instance){
    fragment = instance;
  }
  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    //判断是否滚动到底部
    if (fragment.canLoadMore() && newState == RecyclerView.SCROLL_STATE_IDLE && (fragment.createLayoutManager()
        .findLastVisibleItemPosition() >= fragment.createLayoutManager()
        .getItemCount() - 1) &&
        (fragment.loadState != 2 && fragment.loadState != 3 && fragment.loadState != 1)) {
      // Needs newState 0, the last visible position at least item count - 1 (20 items need 19 or more), and loadState
      // not 1, 2 or 3.
      fragment.pageIndex++;
      // State 2 blocks further scroll requests until showData or onLoadFailed sets loadState back
      // to 0 or 3.
      fragment.loadState = 2;
      fragment.footer.setState(LoadingFooter.State.Loading);
      fragment.requestData();
    }
  }
}
