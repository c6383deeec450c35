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
    // Skipped when the activity is finishing; the overlay then stays and endCallback is not
    // called.
    if (owner.owner.activity.isFinishing()) {
      return;
    }
    Animator anim2 =
        ViewAnimationUtils.createCircularReveal(owner.view, owner.centerX, owner.centerY,
            owner.finalRadius, owner.owner.radius);
    anim2.setDuration(owner.duration);

    anim2.addListener(new RevealCleanupListener(this));

    anim2.start();
  }
}
