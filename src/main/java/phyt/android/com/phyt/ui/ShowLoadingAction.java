/*
 * Runs when the update request is subscribed and shows the progress dialog, but only for a manual
 * check.
 */
package phyt.android.com.phyt.ui;

import rx.functions.Action0;

class ShowLoadingAction implements Action0 {
  final UpdateChecker checker;

  ShowLoadingAction(UpdateChecker checker) {
    this.checker = checker;
  }

  @Override
  public void call() {
    if (checker.manual) {
      checker.showLoading();
    }
  }
}
