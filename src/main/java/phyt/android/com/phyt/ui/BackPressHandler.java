/*
 * Implements press-back-twice-to-exit. The first back press shows a toast and arms exitPending for
 * 2 seconds; a second press inside that window exits through AppManager, and ResetExitRunnable
 * disarms the flag when the window closes.
 */
package phyt.android.com.phyt.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import phyt.android.com.phyt.app.AppManager;

public class BackPressHandler {
  private final Activity activity;
  private Handler handler;

  public BackPressHandler(Activity activity) {
    this.activity = activity;
    // 使用主线程的Looper
    handler = new Handler(Looper.getMainLooper());
  }

  /**
   * Package-visible so ResetExitRunnable can clear it.
   */
  boolean exitPending;
  private Runnable resetTask = new ResetExitRunnable(this);

  public boolean onBackKey(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (exitPending) {
        handler.removeCallbacks(resetTask);
        AppManager.getInstance().exitApp(activity);
      } else {
        exitPending = true;
        ToastUtils.showToast(activity, "再次点击退出");
        handler.postDelayed(resetTask, 2000);
      }
      // The back key is always consumed; other keys return false so the activity still handles
      // them.
      return true;
    }

    return false;
  }
}
