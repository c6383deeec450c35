/*
 * A RelativeLayout that feeds every touch event to a GestureDetector with SwipeBackGestureListener
 * before normal dispatch, so the listener sees gestures even when a child consumes the touch.
 */
package phyt.android.com.phyt.ux;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Content container whose activity goes back on a right fling (SwipeBackGestureListener).
 */
public class ProgressLayout extends RelativeLayout {
    Activity activity;
    private final GestureDetector gestureDetector;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            // activity stays null when the layout is inflated with a context that is not an
            // Activity.
            activity = (Activity) context;
        }
        gestureDetector = new GestureDetector(context, new SwipeBackGestureListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // The detector's result is ignored, so children still receive every event.
        return super.dispatchTouchEvent(ev);
    }
}
