package phyt.android.com.phyt.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import phyt.android.com.phyt.api.VersionApi;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.UpdateBean;
import phyt.android.com.phyt.net.RetrofitClient;

import rx.a.b.a;

public class UpdateChecker {
  Context context;
  UpdateBean updateInfo;
  boolean manual = false;
  private ProgressDialog progressDialog;

  public UpdateChecker(Context context, boolean manual) {
    this.context = context;
    this.manual = manual;
  }

  /**
   * Prompts only when an update exists; the "already latest" notice appears only for manual
   * checks, so automatic checks stay silent.
   */
  final void onCheckFinished() {
    if (isUpdateAvailable()) {
      promptUpdate();
    } else if (manual) {
      showLatestToast();
    }
  }

  final void showLoading() {
    if (progressDialog == null) {
      // The cast requires context to be an Activity; the dialog is created once and reused.
      progressDialog = DialogUtil.createProgressDialog((Activity) context, "正在获取新版本信息...");
    }
    progressDialog.show();
  }

  final void hideLoading() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  private void promptUpdate() {
    if (updateInfo != null) {
      final android.support.v7.app.r dialog =
          DialogUtil.createConfirmDialog(context, "有新版本，立马更新吗？", new ConfirmDownloadListener(this));
      dialog.a("发现新版本");
      dialog.c();
    }
  }

  private void showLatestToast() {
    DialogUtil.createDialog(context, "已经是新版本了").c();
  }

  final void showNetworkError() {
    DialogUtil.createDialog(context, "网络异常，无法获取新版本信息").c();
  }

  /**
   * Compares this package's installed version code with the server's version; no result means no
   * update.
   */
  public boolean isUpdateAvailable() {
    return updateInfo != null && DeviceUtils.getVersionCode(App.getInstance().
            getContext().getPackageName()) < updateInfo.getVersion();
  }

  public void checkUpdate() {
    // The XML is parsed by UpdateParser and reported to UpdateSubscriber; the loading dialog
    // appears only for manual checks.
    RetrofitClient.createRxService(VersionApi.class).getVersionInfo()
            .b(rx.f.a.b()).a(new ShowLoadingAction(this))
            .b(a.a()).a(a.a())
            .b(new UpdateParser(this)).a(new UpdateSubscriber(this));
  }
}
