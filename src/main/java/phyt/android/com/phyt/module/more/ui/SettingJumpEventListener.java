package phyt.android.com.phyt.module.more.ui;

import phyt.android.com.phyt.entity.JumpEvent;

class SettingJumpEventListener implements rx.functions.Action1<JumpEvent> {
  private final SettingFragment fragment;

  SettingJumpEventListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  public void onJumpEvent(JumpEvent jumpEvent) {
    // Passes the held fragment and each JumpEvent from the stream to the static bridge.
    SettingFragment.dispatchJumpEvent(fragment, jumpEvent);
  }

  @Override public void call(JumpEvent jumpEvent) {
    onJumpEvent(jumpEvent);
  }
}
