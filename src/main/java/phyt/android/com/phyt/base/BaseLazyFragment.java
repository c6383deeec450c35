package phyt.android.com.phyt.base;

import android.os.Bundle;

/**
 * Delays loadData() until d(Bundle) has run and r() holds, then runs it at most once per instance.
 */
public abstract class BaseLazyFragment<T extends BasePresenter> extends BaseFragment<T> {
  private boolean isPrepared;
  private boolean dataLoaded;

  @Override public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    // Set before the check so a fragment that is already visible loads here.
    isPrepared = true;
    tryLoadData();
  }

  @Override public void d(boolean isVisibleToUser) {
    super.d(isVisibleToUser);
    tryLoadData();
  }

  // Loads the data once, as soon as the fragment is prepared and visible
  private void tryLoadData(){
    if(r() && isPrepared && !dataLoaded){
      loadData();
      dataLoaded = true;
    }
  }

  public abstract void loadData();
}
