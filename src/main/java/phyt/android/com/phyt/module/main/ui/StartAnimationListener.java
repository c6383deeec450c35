/*
 * Hands control to StartActivity.jumpToNext when the start animation ends; start and repeat events
 * are ignored.
 */
package phyt.android.com.phyt.module.main.ui;

import android.view.animation.Animation;

class StartAnimationListener implements Animation.AnimationListener {

    final StartActivity activity;

    StartAnimationListener(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // This runs once per animation end. A repeating animation would not reach it until it
        // stops.
        activity.jumpToNext();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
