/*
 * Runs after the reveal's pause and shrinks the cover from finalRadius back to the starting radius
 * over the full duration, then hands cleanup to RevealCleanupListener.
 */
package phyt.android.com.phyt.ui;

import android.animation.Animator;
import android.view.ViewAnimationUtils;

class DelayedReveal implements Runnable {
  final RevealStartListener owner;

  DelayedReveal(RevealStartListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Skipped when the activity is finishing, so no animation starts on a closing window.
    if (owner.owner.activity.isFinishing()) {
      return;
    }
    Animator shrink =
        ViewAnimationUtils.createCircularReveal(owner.view, owner.centerX, owner.centerY,
            owner.finalRadius, owner.owner.radius);
    shrink.setDuration(owner.duration);

    shrink.addListener(new RevealCleanupListener(this));

    shrink.start();
  }
}
