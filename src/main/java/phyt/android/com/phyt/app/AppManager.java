/*
 * Singleton whose exitApp closes the app by finishing every activity recorded in ActivityStack.
 */
package phyt.android.com.phyt.app;

import android.content.Context;

/**
 * Leaves the app by finishing every open activity.
 */
public class AppManager {
  private static final AppManager INSTANCE = new AppManager();

  public static AppManager getInstance() {
    return INSTANCE;
  }

  public void exitApp(Context context) {
    ActivityStack.getInstance().finishAll();
  }
}
