/*
 * Switches the system-message edit mode from the activity's right button. When the label reads
 * "编辑" (Edit), edit mode is turned on and the label becomes "完成" (Done); any other label turns
 * edit mode off and restores "编辑".
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

class SettingEditToggleListener implements View.OnClickListener {
  private final SettingActivity activity;

  SettingEditToggleListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // activity.currentFragment must be a SysMsgFragment here, since both branches cast it.
    if ("编辑".equals(activity.rightButton.getText())) {
      ((SysMsgFragment) activity.currentFragment).toggleEditMode(true);
      activity.rightButton.setText("完成");
    } else {
      ((SysMsgFragment) activity.currentFragment).toggleEditMode(false);
      activity.rightButton.setText("编辑");
    }
  }
}
