package phyt.android.com.phyt.base;

import android.os.Bundle;

/**
 * Delays loadData() until onActivityCreated has run and getUserVisibleHint() holds, then runs it once per instance, and
 * again only after a subclass clears dataLoaded.
 */
public abstract class BaseLazyFragment<T extends BasePresenter> extends BaseFragment<T> {
  private boolean isPrepared;
  /** Cleared by a subclass whose load ended without its view, so the view's return loads again. */
  protected boolean dataLoaded;

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Set before the check so a fragment that is already visible loads here.
    isPrepared = true;
    tryLoadData();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // A pager destroys an offscreen tab's view; wait for the next onActivityCreated before loading.
    isPrepared = false;
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // A pager also sets the hint on a re-attached fragment before its view is made again.
    if (getView() != null) onVisibilityChanged(isVisibleToUser);
    tryLoadData();
  }

  // Loads the data once, as soon as the fragment is prepared and visible
  private void tryLoadData(){
    if(getUserVisibleHint() && isPrepared && !dataLoaded){
      loadData();
      dataLoaded = true;
    }
  }

  public void onVisibilityChanged(boolean visible) {
  }

  public abstract void loadData();
}
