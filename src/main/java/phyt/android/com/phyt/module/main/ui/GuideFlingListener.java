/*
 * Leaves the guide and opens the main screen on a leftward horizontal fling, and only while the
 * last guide page (index 3) is showing. Flings on other pages, or vertical ones, return false so
 * other handlers can still use them.
 */
package phyt.android.com.phyt.module.main.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GuideFlingListener extends GestureDetector.SimpleOnGestureListener {

    final GuideActivity activity;

    GuideFlingListener(final GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        if (activity.currentPage == 3) {
            // distanceX is start minus end, so a finger that moves left gives a positive value:
            // from x=500 to x=200 gives 300.
            final float distanceX = e1.getX() - e2.getX();
            final float distanceY = e1.getY() - e2.getY();
            // The fling must be more horizontal than vertical, and it must cover at least
            // minFlingDistance in either direction.
            if (Math.abs(distanceX) > Math.abs(distanceY) && (distanceX <= -activity.minFlingDistance || distanceX >= activity.minFlingDistance)) {
                // Only the leftward case acts; a long rightward fling falls through to return
                // false.
                if (distanceX >= activity.minFlingDistance) {
                    activity.goToMain();
                    return true;
                }
            }
        }
        return false;
    }
}
