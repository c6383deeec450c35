/*
 * Plays a circular reveal from a view's centre across the whole window, runs the start callback,
 * then shrinks the cover away. start adds a full-window ImageView in the chosen colour to the
 * decor view and expands it. RevealStartListener then calls the start callback and schedules
 * DelayedReveal, whose RevealCleanupListener removes the cover and calls the end callback. Before
 * Lollipop, the start callback runs at once with no animation.
 */
package phyt.android.com.phyt.ui;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

@SuppressLint("NewApi")
public class RevealAnimation {
  public RevealAnimation(Activity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  /**
   * Starting radius of the expansion and final radius of the shrink.
   */
  float radius = 0;
  private int colorRes = android.R.color.white;
  /**
   * Computed on the first start and reused by later ones.
   */
  private Long duration;
  Activity activity;
  View view;
  AnimationEndCallback endCallback;
  AnimationEndCallback startCallback;
  int enterAnim = android.R.anim.fade_in;
  int exitAnim = android.R.anim.fade_out;

  public RevealAnimation setColor(int colorRes) {
    this.colorRes = colorRes;
    return this;
  }

  public RevealAnimation setEndCallback(AnimationEndCallback endCallback) {
    this.endCallback = endCallback;
    return this;
  }

  public void start(final AnimationEndCallback startCallback) {
    this.startCallback = startCallback;

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      this.startCallback.onEnd();
      return;
    }

    // center of the view
    final int[] location = new int[2];
    // Window coordinates, to match the decor view the cover is added to.
    view.getLocationInWindow(location);
    final int centerX = location[0] + view.getWidth() / 2;
    final int centerY = location[1] + view.getHeight() / 2;

    final ImageView imageView = new ImageView(activity);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    imageView.setImageResource(colorRes);

    final ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
    final int containerWidth = container.getWidth(), containerHeight = container.getHeight();
    container.addView(imageView, containerWidth, containerHeight);

    // radius
    int dx = Math.max(centerX, containerWidth - centerX);
    // The distance from the centre to the farthest corner, plus one, covers the whole window, e.g.
    // a 1080x1920 window centred at (540, 960) gives sqrt(540² + 960²) + 1 = 1102.
    int dy = Math.max(centerY, containerHeight - centerY);
    final int finalRadius = (int) Math.sqrt((double) (dx * dx + dy * dy)) + 1;

    // animator
    Animator anim =
        ViewAnimationUtils.createCircularReveal(imageView, centerX, centerY, radius, finalRadius);

    // duration
    int maxRadius = (int) Math.sqrt((double) (containerWidth * containerWidth + containerHeight
        * containerHeight)) + 1;
    if (duration == null) {
      // Duration grows with the square root of the reach: with finalRadius 1102 and maxRadius
      // 2203, 618 * sqrt(0.5002) gives 437 ms.
      duration = (long) (618 * Math.sqrt(1.0d * finalRadius / maxRadius));
    }
    // The expansion uses 90% of that, 393 ms; the later shrink uses the full 437.
    anim.setDuration((long) (duration * 0.9));

    anim.addListener(new RevealStartListener(this, imageView, centerX, centerY, finalRadius, duration, container));

    anim.start();
  }
}
