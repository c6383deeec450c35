package phyt.android.com.phyt.ui;

import rx.b.a;

class ShowLoadingAction implements a {
  final UpdateChecker checker;

  ShowLoadingAction(UpdateChecker checker) {
    this.checker = checker;
  }

  @Override
  public void call() {
    // Automatic checks run without a progress dialog.
    if (checker.manual) {
      checker.showLoading();
    }
  }
}
