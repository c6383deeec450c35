/*
 * Device helpers: the installed version code through the App context, hiding the keyboard, screen
 * size from the system resources, and sharing text through a chooser.
 */
package phyt.android.com.phyt.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import phyt.android.com.phyt.app.App;

public class DeviceUtils {
  /**
   * The installed version code of the package, or 0 when it is not installed.
   */
  public static int getVersionCode(String packageName) {
    try {
      // Flags 0 fetch only the basic package info, which includes versionCode.
      return App.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }

  /**
   * Hides the soft keyboard that the focused view opened; a null view (nothing focused) is ignored.
   */
  public static void hideKeyboard(View focusedView) {
    if (focusedView != null) {
      InputMethodManager imm = (InputMethodManager) focusedView.getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
      imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }
  }

  public static int getScreenWidth() {
    // Read from the system Resources, so no Context is needed. The value is in pixels.
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }

  /**
   * Shares the title and the link as plain text through the system chooser.
   */
  public static void shareText(Activity activity, String title, String url) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, title);
    // The title is repeated in the body so that apps which ignore EXTRA_SUBJECT still show it.
    intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
    // The chooser shows the app list every time instead of using a remembered default.
    activity.startActivity(Intent.createChooser(intent, title));
  }
}
