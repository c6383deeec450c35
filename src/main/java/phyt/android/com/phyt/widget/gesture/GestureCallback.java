package phyt.android.com.phyt.widget.gesture;

/**
 * A gesture is the drawn points as digits 1 to 9 (rows from the top, left to right), e.g.
 * "1235".
 */
public interface GestureCallback {
    /**
     * A gesture drawn to set a password.
     */
    void onGestureInput(String gesture);

    /**
     * A gesture drawn to be verified.
     */
    void onGestureComplete(String gesture);
}
