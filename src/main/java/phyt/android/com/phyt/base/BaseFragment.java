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
  public View contentView;
  private Unbinder unbinder;

  @Override public View a(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Log.d("BaseActivity", getClass().getSimpleName());
    this.inflater = inflater;
    prepareView(inflater, container, savedInstanceState);
    // start() runs on every call, including calls that reuse the cached view.
    if (presenter != null) {
      presenter.start();
    }
    // Reuse the already inflated view, detaching it from its previous parent
    if (contentView != null) {
      ViewGroup parent = (ViewGroup) contentView.getParent();
      if (parent != null) {
        parent.removeView(contentView);
      }
    } else {
      // Inflation, binding and the hooks run once per instance, in this order: onViewInflated,
      // bind, onViewBound, afterInflate; only onViewBound and later can use bound fields.
      contentView = inflater.inflate(getLayoutId(), container, false);
      onViewInflated(contentView);
      unbinder = ButterKnife.bind(this, contentView);
      onViewBound(contentView);
      afterInflate();
    }

    return contentView;
  }

  protected void prepareView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

  }

  public void afterInflate() {
  }

  protected void onViewInflated(View view) {
  }

  public void onViewBound(View view) {
  }

  protected void onRestoreState(Bundle savedInstance) {
  }

  @Override public void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    Bundle savedInstance = h();
    onRestoreState(savedInstance);
  }

  protected abstract int getLayoutId();

  @Override public void e() {
    super.e();
  }

  @Override public void e(Bundle savedInstanceState) {
    super.e(savedInstanceState);
  }

  @Override public void i(Bundle outState) {
    super.i(outState);
  }

  @Override public void t() {
    super.t();
    MobclickAgent.a(g());
  }

  @Override public void u() {
    super.u();
    MobclickAgent.b(g());
  }

  @Override public void v() {
    super.v();
    if (contentView != null) {
      // The view's context must be an Activity, or this cast throws.
      Activity activity = (Activity) contentView.getContext();
      View currentFocus = activity.getCurrentFocus();
      DeviceUtils.hideKeyboard(currentFocus);
    }
    if (unbinder != null) {
      unbinder.unbind();
      // Cleared so a later call cannot unbind twice, which BaseFragmentBinder rejects with an
      // exception.
      unbinder = null;
    }
    if (presenter != null) {
      presenter.destroy();
    }
  }
}
