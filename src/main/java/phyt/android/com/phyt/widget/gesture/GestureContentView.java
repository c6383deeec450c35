/*
 * A FrameLayout that wraps one full-size GestureDrawline. The mode and callback go straight to the
 * line view, and setParentView adds this container to a parent at full size.
 */
package phyt.android.com.phyt.widget.gesture;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the 3x3 lock pattern. The password is not checked here: the callers check the drawn
 * gesture themselves (with the server when verifying).
 */
public class GestureContentView extends FrameLayout {
    private final GestureDrawline drawline;

    public GestureContentView(Context context, boolean verifyMode, String password, GestureCallback callback) {
        super(context);
        drawline = new GestureDrawline(context, verifyMode, callback);
        addView(drawline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setParentView(ViewGroup parent) {
        // Call it once, because adding a view that already has a parent throws.
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public GestureDrawline getDrawLine() {
        // Exposes the inner line view so callers can work on its state directly.
        return drawline;
    }

    /**
     * Clears the drawn gesture; with a delay it first shows it in the error colour for that long.
     */
    public void clearDrawLine(long delayMillis) {
        drawline.clearDrawlineState(delayMillis);
    }
}
