/*
 * Slides one share-menu item up into place. animateItemsIn posts it with a per-item delay; it
 * makes the hidden item visible and animates translationY from 600 pixels to 0 over 300 ms through
 * a BackEaseEvaluator.
 */
package phyt.android.com.phyt.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import phyt.android.com.phyt.ui.BackEaseEvaluator;

class ShowMenuItemRunnable implements Runnable {
    final SharePopupWindow popup;
    final View view;

    ShowMenuItemRunnable(SharePopupWindow popup, View view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.VISIBLE);
        // Starting 600 pixels down matches where HideMenuItemRunnable leaves an item, so show and
        // hide move along the same path.
        ValueAnimator animator = ObjectAnimator.ofFloat(this.view, "translationY", new float[]{600.0F, 0.0F});
        animator.setDuration(300L);
        BackEaseEvaluator evaluator = new BackEaseEvaluator();
        evaluator.setProgress(150.0F);
        animator.setEvaluator(evaluator);
        animator.start();
    }
}
