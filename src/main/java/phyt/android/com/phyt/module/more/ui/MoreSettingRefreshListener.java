/*
 * On each event, runs an update check through an UpdateChecker stored on the fragment, built from
 * the rootView's context.
 */
package phyt.android.com.phyt.module.more.ui;

import phyt.android.com.phyt.ui.UpdateChecker;

class MoreSettingRefreshListener implements rx.functions.Action1<Void> {
  private final MoreSettingFragment fragment;

  MoreSettingRefreshListener(MoreSettingFragment fragment) {
    this.fragment = fragment;
  }

  public void onRefreshEvent(Void v) {
    // The checker is created on the first event only and reused afterwards, so later events share
    // one checker instance.
    if (fragment.updateChecker == null) {
      fragment.updateChecker = new UpdateChecker(fragment.rootView.getContext(), true);
    }
    fragment.updateChecker.checkUpdate();
  }

  @Override public void call(Void v) {
    onRefreshEvent(v);
  }
}
