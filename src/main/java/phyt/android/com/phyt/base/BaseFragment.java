package phyt.android.com.phyt.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import phyt.android.com.phyt.ui.DeviceUtils;

/**
 * Base for fragments that inflate one layout, bind it with ButterKnife and drive an optional
 * presenter.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
  protected LayoutInflater inflater;
  public T presenter;
  public View rootView;
  private Unbinder unbinder;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Log.d("BaseFragment", getClass().getSimpleName());
    this.inflater = inflater;
    prepareView(inflater, container, savedInstanceState);
    // start() runs on every call, including calls that reuse the cached view.
    if (presenter != null) {
      presenter.start();
    }
    // Reuse the already inflated view, detaching it from its previous parent
    if (rootView != null) {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
      // onDestroyView unbound the fields; bind them to the reused view again.
      unbinder = ButterKnife.bind(this, rootView);
    } else {
      // Inflation and the hooks run once per instance, in this order: onViewInflated,
      // bind, initViews, afterInflate; only initViews and later can use bound fields.
      rootView = inflater.inflate(getLayoutId(), container, false);
      onViewInflated(rootView);
      unbinder = ButterKnife.bind(this, rootView);
      initViews(rootView);
      afterInflate();
    }

    return rootView;
  }

  protected void prepareView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

  }

  public void afterInflate() {
  }

  protected void onViewInflated(View view) {
  }

  public void initViews(View view) {
  }

  protected void readArguments(Bundle args) {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readArguments(getArguments());
  }

  protected abstract int getLayoutId();

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onResume(getContext());
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPause(getContext());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (rootView != null) {
      // The view's context must be an Activity, or this cast throws.
      Activity activity = (Activity) rootView.getContext();
      View currentFocus = activity.getCurrentFocus();
      DeviceUtils.hideKeyboard(currentFocus);
      // Removing the view takes the focus away after the unbind below; the field's listener must not see that.
      View focused = rootView.findFocus();
      if (focused != null) focused.setOnFocusChangeListener(null);
    }
    if (unbinder != null) {
      unbinder.unbind();
      // Cleared so a later call cannot unbind twice, which BaseFragmentBinder rejects with an
      // exception.
      unbinder = null;
    }
    if (presenter != null) {
      presenter.stop();
    }
  }
}
