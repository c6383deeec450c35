/*
 * Entry point that creates a RevealAnimation for an activity and the view to reveal from.
 */
package phyt.android.com.phyt.ui;

import android.app.Activity;
import android.view.View;

public class RevealHelper {
  public static RevealAnimation create(Activity activity, View view) {
    return new RevealAnimation(activity, view);
  }
}
