/*
 * Shakes one or more views with a short vertical wobble.
 */
package phyt.android.com.phyt.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class Shaker {
  private Animation animation;

  private CycleInterpolator interpolator = new CycleInterpolator(8);

  public Shaker(Context context) {
  }

  public void shake(View ... v) {
    // CycleInterpolator(8) turns the 0 to 20 px offset into eight swings between -20 and 20 px
    // over 300 ms, ending where they started; all views share one animation, so they move
    // together.
    animation = new TranslateAnimation(0, 0, 0, 20);
    animation.setDuration(300);
    interpolator = new CycleInterpolator(8);
    animation.setInterpolator(interpolator);
    for(View view : v) {
      view.startAnimation(animation);
    }
  }
}
