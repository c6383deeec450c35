/*
 * Positive-button handler of the update dialog; it starts downloading the package named in the
 * checker's updateInfo.
 */
package phyt.android.com.phyt.ui;

import android.content.DialogInterface;

class ConfirmDownloadListener implements DialogInterface.OnClickListener {
  final UpdateChecker checker;

  ConfirmDownloadListener(UpdateChecker checker) {
    this.checker = checker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // promptUpdate builds this dialog only when updateInfo is set.
    DownloadLauncher.startDownload(checker.context, checker.updateInfo.getUrl(),
        checker.updateInfo.getName());
  }
}
