/*
 * Keeps a process-wide list of live activities in creation order, so code without an activity
 * reference can find one or close a set of them.
 */
package phyt.android.com.phyt.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first; BaseActivity adds and removes itself.
 */
public class ActivityStack {
  /**
   * Activities are matched by fully qualified class name, so moving or renaming these classes
   * silently stops the match.
   */
  private static final String MAIN = "phyt.android.com.phyt.module.main.ui.MainActivity";
  private static final String LOGIN = "phyt.android.com.phyt.module.login.ui.LoginActivity";
  private static final ActivityStack INSTANCE = new ActivityStack();
  private final List<Activity> activities = new ArrayList<>();

  public static ActivityStack getInstance() {
    return INSTANCE;
  }

  public void add(Activity activity) {
    activities.add(activity);
  }

  public void remove(Activity activity) {
    activities.remove(activity);
  }

  /** The newest open activity of the given class, or null. */
  public static Activity findActivity(Class<?> cls) {
    // Walks from the end so the most recently added match wins; the class test is exact, so a
    // subclass is not found.
    for (int i = INSTANCE.activities.size() - 1; i >= 0; i--) {
      if (INSTANCE.activities.get(i).getClass() == cls) return INSTANCE.activities.get(i);
    }
    return null;
  }

  public void finishAllExceptMain() {
    // Loops over a copy so the list may change while activities are being finished.
    for (Activity activity : new ArrayList<>(activities)) {
      if (!MAIN.equals(activity.getClass().getName())) activity.finish();
    }
  }

  public void finishLogin() {
    for (Activity activity : new ArrayList<>(activities)) {
      if (LOGIN.equals(activity.getClass().getName())) activity.finish();
    }
  }

  public void finishAll() {
    for (Activity activity : new ArrayList<>(activities)) {
      activity.finish();
    }
  }
}
