/*
 * Slides one share-menu item down out of view. SharePopupWindow.animateItemsOut posts it; it
 * animates translationY from 0 to 600 pixels over 200 ms through a BackEaseEvaluator, and
 * HideMenuItemAnimatorListener hides the item at the end.
 */
package phyt.android.com.phyt.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import phyt.android.com.phyt.ui.BackEaseEvaluator;

class HideMenuItemRunnable implements Runnable {
    final SharePopupWindow popup;
    final View view;

    HideMenuItemRunnable(SharePopupWindow popup, View view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public void run() {
        // The item is made visible first so the slide can be seen even if the item was hidden.
        this.view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ObjectAnimator.ofFloat(this.view, "translationY", new float[]{0.0F, 600.0F});
        animator.setDuration(200L);
        BackEaseEvaluator evaluator = new BackEaseEvaluator();
        evaluator.setProgress(100.0F);
        animator.setEvaluator(evaluator);
        animator.start();
        // The listener is attached after start but still gets the end event, which comes on a
        // later frame.
        animator.addListener(new HideMenuItemAnimatorListener(this));
    }
}
