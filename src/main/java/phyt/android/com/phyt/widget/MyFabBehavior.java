/*
 * Slides an attached view down out of sight when content scrolls down, and back up when it scrolls
 * up. onStartNestedScroll accepts only vertical scrolls and, the first time it sees the view
 * visible, stores how far the view must move to clear the coordinator's bottom. onNestedPreScroll
 * picks hide or show from the scroll direction, the isAnimating flag and the view's visibility,
 * and the animator listeners given to hide and show call back into this behavior.
 */
package phyt.android.com.phyt.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class MyFabBehavior extends CoordinatorLayout.Behavior<View> {
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Cleared by the cancel callbacks; while set, onNestedPreScroll starts neither animation.
     */
    boolean isAnimating;

    private float hiddenTranslation;

    public MyFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        if(child.getVisibility() == View.VISIBLE) {
            if (hiddenTranslation == 0) {
                // Distance from the view's top to the coordinator's bottom; for example, height
                // 1800 with the view at y 1600 gives 200. It is computed once, while it is still
                // 0.
                hiddenTranslation = coordinatorLayout.getHeight() - child.getY();
            }
        }

        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // dy >= 0 includes zero, so a pre-scroll with no vertical movement also hides a visible
        // view.
        if(dy >= 0 && !isAnimating && child.getVisibility() == View.VISIBLE) {
            hide(child);
        }
        else if(dy < 0 &&!isAnimating && child.getVisibility() == View.GONE) {
            show(child);
        }
    }

    final void hide(View child) {
        ViewPropertyAnimator animator = child.animate()
                                    .translationY(hiddenTranslation)
                                    .setInterpolator(interpolator)
                                    .setDuration(200);

        animator.setListener(new FabHideAnimatorListener(this, child));
        animator.start();
    }

    final void show(View child) {
        ViewPropertyAnimator animator = child.animate()
                .translationY(0.0f)
                .setInterpolator(interpolator)
                .setDuration(200);

        animator.setListener(new FabShowAnimatorListener(this, child));
        animator.start();
    }

    final void onHideCancelled(View child) {
        isAnimating = false;
    }

    final void onShowCancelled(View child) {
        isAnimating = false;
    }
}
