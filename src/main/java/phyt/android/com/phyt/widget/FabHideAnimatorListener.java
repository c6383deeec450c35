/*
 * Tracks a hide animation for a view under MyFabBehavior: it raises the behavior's isAnimating
 * flag when the animation starts, clears the flag and sets the view GONE when it ends, and reports
 * a cancel to onHideCancelled.
 */
package phyt.android.com.phyt.widget;

import android.animation.Animator;
import android.view.View;

class FabHideAnimatorListener implements Animator.AnimatorListener {
    final MyFabBehavior behavior;
    final View view;

    FabHideAnimatorListener(MyFabBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancelled hide still ends with
     * the view GONE and isAnimating cleared.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        this.behavior.onHideCancelled(this.view);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
        this.behavior.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.behavior.isAnimating = true;
    }
}
