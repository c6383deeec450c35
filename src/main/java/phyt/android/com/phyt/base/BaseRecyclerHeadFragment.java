/*
 * Paged list fragment with pull to refresh. initViews sets up the error layout and the refresh
 * control, then wraps the subclass adapter in HeaderFooterAdapter. loadData, refreshData and the
 * scroll listener each set pageIndex and loadState, then call the subclass's requestData. Results
 * come back through onSuccess, which converts and shows rows, or onError, which rolls back the
 * page. loadState guards refresh and scroll requests so they do not overlap.
 */
package phyt.android.com.phyt.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.listener.OnItemClickListener;
import phyt.android.com.phyt.listener.OnItemLongClickListener;
import phyt.android.com.phyt.listener.ResultCallback;
import phyt.android.com.phyt.ui.NetworkUtils;
import phyt.android.com.phyt.entity.BaseEntity;
import phyt.android.com.phyt.widget.EmptyLayout;
import phyt.android.com.phyt.widget.LoadingFooter;
import phyt.android.com.phyt.widget.recycler.HeaderFooterAdapter;
import phyt.android.com.phyt.widget.recycler.RecyclerViewDecorations;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshListener;

/**
 * Paged list screen. onSuccess receives a K_parent, convertToItems turns it into K_son rows for
 * adapter T, and pages count from pageIndex 0 with getPageSize() rows each.
 */
public abstract class BaseRecyclerHeadFragment<T extends BaseAdapter, K_parent extends BaseEntity, K_son extends BaseEntity, T_presenter extends BasePresenter>
    extends BaseLazyFragment<T_presenter>
    implements ResultCallback<K_parent>, OnItemClickListener, OnItemLongClickListener,
    BeautifulRefreshListener {
  @BindView(R.id.swipe_refresh_layout) BeautifulRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recyclerview) protected RecyclerView mRecyclerView;
  @BindView(R.id.error_layout) EmptyLayout mErrorLayout;
  @BindView(R.id.container) RelativeLayout container;
  protected int pageIndex = 0;
  /**
   * refreshData sets 1, the scroll listener sets 2, and showData sets 3 after an empty or short
   * page; refreshData skips only at 1, and the scroll listener requests only at 0.
   */
  public int loadState = 0;
  protected LoadingFooter footer;
  protected T adapter;
  protected final float pullRatio = .8f;
  private GridLayoutManager layoutManager;

  @Override protected int getLayoutId() {
    return R.layout.activity_recyclerview_beautiful;
  }

  private void initRecyclerView() {
    adapter = createAdapter();
    // createLayoutManager caches its result, so the adapter and the RecyclerView share one
    // GridLayoutManager; it needs rootView, which is set before initViews runs.
    adapter.setLayoutManager(createLayoutManager());
    adapter.setItemClickListener(this);
    adapter.setItemLongClickListener(this);
    HeaderFooterAdapter footerAdapter = new HeaderFooterAdapter(adapter);
    mRecyclerView.setAdapter(footerAdapter);
    mRecyclerView.setLayoutManager(createLayoutManager());
    if (getHeaderView() != null) {
      RecyclerViewDecorations.addHeaderView(mRecyclerView, getHeaderView());
    }
    if (getFooterView() != null) {
      RecyclerViewDecorations.addFooterView(mRecyclerView, getFooterView());
    }
    // ItemAnimator
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    // The listener reads and writes this fragment's loadState, pageIndex and footer directly.
    mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(BaseRecyclerHeadFragment.this));
  }

  /**
   * BaseLazyFragment calls this once the fragment is prepared and visible; the request uses the
   * current pageIndex.
   */
  @Override public void loadData() {
    if (shouldShowLoading()) {
      mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
      loadState = 0;
      requestData();
    } else {
      // When shouldShowLoading is false, no request is made here at all.
      mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
  }

  protected boolean canLoadMore() {
    return true;
  }

  protected abstract void requestData();

  protected int getEmptyLayoutId() {
    return 0;
  }

  protected boolean hasEmptyView() {
    return false;
  }

  /**
   * Makes the single LoadingFooter on first call; showData and onLoadFailed use the footer field
   * directly, so initRecyclerView must have called this first.
   */
  protected View getFooterView() {
    if (footer == null) {
      footer = new LoadingFooter(getContext());
    }
    return footer;
  }

  protected int getEmptyDrawable() {
    return -1;
  }

  protected View getHeaderView() {
    return null;
  }

  protected void showData(List<K_son> items) {
    if (items == null) {
      items = new ArrayList<>();
    }
    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    // Page 0 (first load or refresh) replaces the rows; later pages append to them.
    if (pageIndex == 0) adapter.clear();
    int state = LoadingFooter.State.COMPLETED;
    // Example with page size 10: no old rows and 0 new gives state 3; 7 new rows give TheEnd and
    // state 3; 10 new rows give NORMAL and state 0, so scrolling can load again.
    if ((adapter.getItemCount() + items.size()) == 0) {
      loadState = 3;
    } else if (items.size() < getPageSize()) {
      state = LoadingFooter.State.TheEnd;
      adapter.notifyDataSetChanged();
      loadState = 3;
    } else {
      loadState = 0;
      state = LoadingFooter.State.NORMAL;
    }
    footer.setState(state);
    adapter.addItems(items);
    // Checked after the add, so it is true only when both the old and the new rows are empty.
    if (adapter.getItemCount() == 0) {
      if (isEmptyEnabled()) showEmpty();
      else {
        footer.setState(LoadingFooter.State.NO_DATA);
        adapter.notifyDataSetChanged();
      }
    }
    if (!canLoadMore()) {
      footer.setState(4);
    }
  }

  @Override public void onSuccess(K_parent result) {
    // A pager may have taken the view while the request ran: load again when the view is back.
    if (!isAdded() || getView() == null) {
      dataLoaded = false;
      return;
    }
    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    // convertToItems may return null; showData treats that as an empty page.
    List<K_son> items = convertToItems(result);
    showData(items);
    stopRefresh();
  }

  @Override public void onRefresh(BeautifulRefreshLayout pullToRefreshView) {
    // Pull to refresh requests page 0 only when a presenter is set.
    if (presenter != null) refreshData();
  }

  protected boolean canRefresh() {
    return true;
  }

  protected boolean shouldShowLoading() {
    return true;
  }

  protected abstract T createAdapter();

  protected void onInitViews() {
  }

  protected GridLayoutManager createLayoutManager() {
    if (layoutManager == null) {
      // Created once; getSpanCount() is read only on the first call, and rootView must already
      // be set.
      layoutManager = new GridLayoutManager(rootView.getContext(), getSpanCount());
      layoutManager.setOrientation(GridLayoutManager.VERTICAL);
    }
    return layoutManager;
  }

  protected int getSpanCount() {
    return 1;
  }

  public void refreshData() {
    // At 1 a refresh is already running, so another pull or retry makes no request; mRecyclerView
    // is null after the binder's unbind.
    if (loadState != 1 && mRecyclerView != null) {
      mRecyclerView.scrollToPosition(0);
      // pageIndex must be reset before requestData, which reads it.
      pageIndex = 0;
      loadState = 1;
      requestData();
    }
  }

  public void scrollToTop() {
    mRecyclerView.scrollToPosition(0);
  }

  // The filter icon (GenInvesmentFragment) brings the current list back to its top.
  public void openFilter() {
    scrollToTop();
  }

  public void showEmpty() {
    mErrorLayout.setErrorType(EmptyLayout.NODATA);
  }

  protected boolean isEmptyEnabled() {
    return true;
  }

  protected int getPageSize() {
    return 10;
  }

  protected void stopRefresh() {
    mSwipeRefreshLayout.finishRefresh();
  }

  protected abstract List<K_son> convertToItems(K_parent result);

  @Override public void initViews(View rootView) {
    super.initViews(rootView);
    if (hasEmptyView()) {
      // Inflated with no parent; getEmptyLayoutId defaults to 0, so a subclass that returns true
      // from hasEmptyView must also supply a layout id.
      View emptyView = LayoutInflater.from(rootView.getContext()).inflate(getEmptyLayoutId(), null);
      addEmptyContent(emptyView);
      mErrorLayout.setEmptyView(emptyView);
    }
    // -1 means keep EmptyLayout's own empty drawable.
    if (getEmptyDrawable() != -1) mErrorLayout.setEmptyDrawable(getEmptyDrawable());
    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    // Disabled first, so the control is enabled, and this fragment is registered as its listener,
    // only when canRefresh allows it.
    mSwipeRefreshLayout.setEnable(false);
    if (canRefresh()) {
      mSwipeRefreshLayout.setEnable(true);
      mSwipeRefreshLayout.setBuautifulRefreshListener(this);
    }
    mErrorLayout.setOnLayoutClickListener(new RetryClickListener(BaseRecyclerHeadFragment.this));
    initRecyclerView();
    onInitViews();
  }

  @Override public void onError(String msg) {
    if (getView() == null) {
      // Without the view, as in onSuccess: load again when it is back.
      dataLoaded = false;
      return;
    }
    // The message shows only while the fragment is on screen, but onLoadFailed still updates the
    // state either way.
    if (isAdded() && isVisible()) {
      NetworkUtils.showMessage(container, msg);
    }
    onLoadFailed(msg);
    stopRefresh();
  }

  protected void addEmptyContent(View emptyView) {
  }

  protected void onLoadFailed(String msg) {
    // The failed load is over: retry, refresh and scrolling may request again.
    loadState = 0;
    // A failed first page fills the screen with the network error; a failed later page keeps its
    // rows and only marks the footer.
    if (pageIndex == 0) {
      mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
    if (pageIndex != 0) {
      // Example: a failure on page 3 goes back to 2, so the next scroll to the end increments to 3
      // and requests it again.
      pageIndex--;
      mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      footer.setState(LoadingFooter.State.NetWorkError);
      adapter.notifyDataSetChanged();
    }
  }

  public void releaseAdapter() {
  }

  @Override public void onDestroyView() {
    // Runs before super, whose unbind clears the bound views, so a subclass can still reach them
    // here.
    releaseAdapter();
    super.onDestroyView();
  }
}
