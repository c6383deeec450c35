/*
 * Does the same for a show animation: the view becomes VISIBLE as the animation starts, so it can
 * be seen while it moves; isAnimating is true for the run; and a cancel is reported to
 * onShowCancelled.
 */
package phyt.android.com.phyt.widget;

import android.animation.Animator;
import android.view.View;

class FabShowAnimatorListener implements Animator.AnimatorListener {
    final MyFabBehavior behavior;
    final View view;

    FabShowAnimatorListener(MyFabBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    /**
     * onAnimationEnd still follows a cancel, so isAnimating is cleared either way.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        this.behavior.onShowCancelled(this.view);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.behavior.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
        this.behavior.isAnimating = true;

    }
}
