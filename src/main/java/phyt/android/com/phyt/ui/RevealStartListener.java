/*
 * Holds the cover, centre, radius, duration and container from RevealAnimation.start. When the
 * expansion ends, it runs the start callback and schedules DelayedReveal to shrink the cover 800
 * ms later.
 */
package phyt.android.com.phyt.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

class RevealStartListener extends AnimatorListenerAdapter {
  final RevealAnimation owner;
  final ImageView view;
  final int centerX;
  final int centerY;
  final int finalRadius;
  final long duration;
  final ViewGroup container;

  RevealStartListener(RevealAnimation owner, ImageView view, int centerX, int centerY,
      int finalRadius,
      long duration,
      ViewGroup container) {
    this.owner = owner;
    this.view = view;
    this.centerX = centerX;
    this.centerY = centerY;
    this.finalRadius = finalRadius;
    this.duration = duration;
    this.container = container;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);

    owner.startCallback.onEnd();

    // Runs after the start callback so that a transition the callback just requested uses the fade
    // animations.
    owner.activity.overridePendingTransition(owner.enterAnim, owner.exitAnim);
    // Posted on the original view, so it runs on that view's thread after 800 ms.
    owner.view.postDelayed(new DelayedReveal(this), 800);
  }
}
