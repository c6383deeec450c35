/*
 * On each Void event, opens SettingActivity with the tag "tag_feed_back". It uses the context of
 * the fragment's rootView, which must already be set.
 */
package phyt.android.com.phyt.module.more.ui;

class MoreSettingFeedbackListener implements rx.functions.Action1<Void> {
  private final MoreSettingFragment fragment;

  MoreSettingFeedbackListener(MoreSettingFragment fragment) {
    this.fragment = fragment;
  }

  public void onFeedbackEvent(Void v) {
    SettingActivity.start(fragment.rootView.getContext(), "tag_feed_back");
  }

  @Override public void call(Void v) {
    onFeedbackEvent(v);
  }
}
