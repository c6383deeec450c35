/*
 * Finishes a share-menu item's slide-out by making the item INVISIBLE once the animation ends; the
 * item is the view held by the HideMenuItemRunnable that started the animation.
 */
package phyt.android.com.phyt.widget;

import android.animation.Animator;
import android.view.View;

class HideMenuItemAnimatorListener implements Animator.AnimatorListener {
    final HideMenuItemRunnable runnable;

    HideMenuItemAnimatorListener(HideMenuItemRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * A cancel changes nothing here, but the end callback that follows it still hides the item.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.runnable.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
