/*
 * Receives the parsed version info, points its URL at this build's channel package and stores it
 * on the checker; completion runs the update decision, and failure hides the dialog.
 */
package phyt.android.com.phyt.ui;

import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.UpdateBean;

class UpdateSubscriber implements rx.Observer<UpdateBean> {
  final UpdateChecker checker;

  UpdateSubscriber(UpdateChecker checker) {
    this.checker = checker;
  }

  @Override
  public void onCompleted() {
    checker.hideLoading();
    // Runs after onNext has stored updateInfo, so the decision sees the new value.
    checker.onCheckFinished();
  }

  @Override
  public void onError(Throwable e) {
    checker.hideLoading();
    // Automatic checks fail silently.
    if (checker.manual) {
      checker.showNetworkError();
    }
  }

  @Override
  public void onNext(UpdateBean info) {
    // e.g. ".../phyt.apk" with channel "c1" becomes ".../phyt_c1.apk"; every occurrence in the URL
    // is replaced.
    String url = info.getUrl().replace("phyt.apk", "phyt_" + App.getInstance().getChannel() + ".apk");
    info.setUrl(url);
    checker.updateInfo = info;
  }
}
