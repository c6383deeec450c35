/*
 * Ends the reveal once the shrink finishes: it removes the cover ImageView from the decor view and
 * calls the end callback if one was set.
 */
package phyt.android.com.phyt.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RevealCleanupListener extends AnimatorListenerAdapter {
  final DelayedReveal owner;

  RevealCleanupListener(DelayedReveal owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // A failed removal is only logged, so the end callback still runs.
    try {
      owner.owner.container.removeView(owner.owner.view);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (owner.owner.owner.endCallback != null) owner.owner.owner.endCallback.onEnd();
  }
}
