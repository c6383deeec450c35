/*
 * Asks the server for a newer app version and reacts to the answer. checkUpdate fetches the
 * version XML as a string, UpdateParser turns it into an UpdateBean, and UpdateSubscriber stores
 * it in updateInfo and then calls onCheckFinished. Manual checks show a progress dialog and report
 * every outcome; automatic checks speak up only when an update is found. The package-visible
 * fields and methods are shared with these helper classes.
 */
package phyt.android.com.phyt.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import phyt.android.com.phyt.api.VersionApi;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.UpdateBean;
import phyt.android.com.phyt.net.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateChecker {
  Context context;
  UpdateBean updateInfo;
  /**
   * True for a check the user asked for.
   */
  boolean manual = false;
  private ProgressDialog progressDialog;

  public UpdateChecker(Context context, boolean manual) {
    this.context = context;
    this.manual = manual;
  }

  final void onCheckFinished() {
    if (isUpdateAvailable()) {
      promptUpdate();
    } else if (manual) {
      showLatestToast();
    }
  }

  final void showLoading() {
    // Created once and reused; the cast requires context to be an Activity whenever manual is
    // true.
    if (progressDialog == null) {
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
      final AlertDialog.Builder dialog =
          DialogUtil.createConfirmDialog(context, "有新版本，立马更新吗？", new ConfirmDownloadListener(this));
      dialog.setTitle("发现新版本");
      dialog.show();
    }
  }

  private void showLatestToast() {
    // Shows a message dialog, not a toast.
    DialogUtil.createDialog(context, "已经是新版本了").show();
  }

  final void showNetworkError() {
    DialogUtil.createDialog(context, "网络异常，无法获取新版本信息").show();
  }

  public boolean isUpdateAvailable() {
    // Compares the installed version code with the server's version; without updateInfo, no update
    // is reported.
    return updateInfo != null && DeviceUtils.getVersionCode(App.getInstance().
            getContext().getPackageName()) < updateInfo.getVersion();
  }

  public void checkUpdate() {
    // The io subscribeOn, nearest the source, runs the request off the main thread. The later
    // main-thread subscribeOn makes doOnSubscribe show the dialog on the main thread, and
    // observeOn runs parsing and the subscriber there too.
    RetrofitClient.createRxService(VersionApi.class).getVersionInfo()
            .subscribeOn(Schedulers.io()).doOnSubscribe(new ShowLoadingAction(this))
            .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .map(new UpdateParser(this)).subscribe(new UpdateSubscriber(this));
  }
}
