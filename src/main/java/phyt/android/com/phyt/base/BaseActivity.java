/*
 * Base screen that wraps each subclass layout in a shared title bar shell and registers itself in
 * ActivityStack for its lifetime. onCreate runs a fixed order of hooks that subclasses override:
 * theme, intent extras, layout ids, back and share visibility, then initViews and initBackHandler
 * once all views are bound. It also reports page start and end to analytics on resume and pause,
 * and offers a loading dialog that is created on first use.
 */
package phyt.android.com.phyt.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.ActivityStack;
import phyt.android.com.phyt.ui.DialogUtil;
import phyt.android.com.phyt.widget.ShareButton;

/**
 * Base for all screens: a title bar shell (R.layout.activity_base) around the subclass layout, which is inflated
 * into R.id.base_content; fragments go into the same container.
 */
public abstract class BaseActivity extends AppCompatActivity {
  public Context context;
  public TextView titleView;
  public ShareButton shareWidget;
  private View titleBar;
  private ViewGroup rightLayout;
  private ProgressDialog loadingDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The theme has to be set before super.onCreate and before any view is inflated, or it does
    // not apply.
    if (getThemeId() != 0) setTheme(getThemeId());
    super.onCreate(savedInstanceState);
    context = this;
    ActivityStack.getInstance().add(this);
    // Extras are read before any view exists, so subclasses already have them when the layout ids
    // are asked for and in initViews.
    readIntentExtras(getIntent().getExtras());
    setContentView(R.layout.activity_base);
    titleBar = findViewById(R.id.base_title_bar);
    titleView = (TextView) findViewById(R.id.base_title);
    rightLayout = (ViewGroup) findViewById(R.id.base_right_layout);
    shareWidget = (ShareButton) findViewById(R.id.base_share);
    ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
    // A subclass that returns 0 gets only the empty shell and can fill base_content with
    // addFragment or replaceFragment.
    if (getLayoutId() != 0) getLayoutInflater().inflate(getLayoutId(), content);
    if (getContentLayoutId() != 0) getLayoutInflater().inflate(getContentLayoutId(), rightLayout);
    View back = findViewById(R.id.base_back);
    back.setVisibility(hasBackButton() ? View.VISIBLE : View.GONE);
    back.setOnClickListener(new BackClickListener(this));
    shareWidget.setVisibility(enableShareMenu() ? View.VISIBLE : View.GONE);
    // Binding comes after inflation so the annotated fields of the subclass layout resolve; any
    // earlier and it would find no views.
    ButterKnife.bind(this);
    showToolbar(hasToolbar());
    // initViews runs last, when the extras, the title bar and the bound views are all ready.
    initViews();
    initBackHandler();
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(getPageName());
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(getPageName());
    MobclickAgent.onPause(this);
  }

  @Override protected void onDestroy() {
    // Dismissing the dialog here keeps a showing dialog from outliving its window.
    hideLoading();
    ActivityStack.getInstance().remove(this);
    super.onDestroy();
  }

  protected int getLayoutId() {
    return 0;
  }

  protected int getThemeId() {
    return 0;
  }

  /** Layout inflated into the title bar's right layout. */
  protected int getContentLayoutId() {
    return 0;
  }

  protected String getPageName() {
    return getClass().getSimpleName();
  }

  protected boolean hasToolbar() {
    return true;
  }

  protected boolean hasBackButton() {
    return true;
  }

  protected boolean enableShareMenu() {
    return false;
  }

  protected boolean isNotWechatLogin() {
    return true;
  }

  /** Receives the intent extras (null when there are none). */
  protected void readIntentExtras(Bundle extras) {
  }

  public void initViews() {
  }

  public void initBackHandler() {
  }

  public void showToolbar(boolean show) {
    titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void showLoading() {
    if (loadingDialog == null) loadingDialog = DialogUtil.createProgressDialog(this, null);
    // No dialog is shown on a finishing activity, whose window may already be gone.
    if (!isFinishing()) loadingDialog.show();
  }

  public void hideLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
  }

  public ViewGroup getRightLayout() {
    return rightLayout;
  }

  public void addFragment(Fragment fragment) {
    // commitAllowingStateLoss lets the commit run after state has been saved, at the cost of
    // losing the change if the activity is recreated.
    getSupportFragmentManager().beginTransaction().add(R.id.base_content, fragment).commitAllowingStateLoss();
  }

  public void replaceFragment(Fragment fragment) {
    // A null fragment is ignored.
    if (fragment != null) {
      getSupportFragmentManager().beginTransaction().replace(R.id.base_content, fragment).commitAllowingStateLoss();
    }
  }
}
