/*
 * Click handler that hides the soft keyboard for the activity's focused view, then runs the
 * activity's back action.
 */
package phyt.android.com.phyt.base;

import android.view.View;

import phyt.android.com.phyt.ui.DeviceUtils;

class BackClickListener implements View.OnClickListener {
  final BaseActivity activity;

  BackClickListener(BaseActivity activity){
    this.activity = activity;
  }
  @Override public void onClick(View v) {

    View currentFocus = activity.getCurrentFocus();
    DeviceUtils.hideKeyboard(currentFocus);
    activity.onBackPressed();
  }
}
