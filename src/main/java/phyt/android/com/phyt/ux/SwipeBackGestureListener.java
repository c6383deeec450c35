package phyt.android.com.phyt.ux;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeBackGestureListener extends GestureDetector.SimpleOnGestureListener{
    final ProgressLayout progressLayout;

    SwipeBackGestureListener(ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean shouldPerformBackPressedAction = false;
        // Only a rightward fling counts: faster than 1000 px/s horizontally with less than 800
        // px/s vertical speed. The fling is consumed even when no activity is set.
        if (velocityX > 1000 && Math.abs(velocityY) < 800) {
            if(progressLayout.activity!=null){
                progressLayout.activity.onBackPressed();
            }
            shouldPerformBackPressedAction = true;
        }

        return shouldPerformBackPressedAction;
    }
}
