/*
 * Classifies an int show code as a direction or an angle. Values in neither range match neither
 * check.
 */
package phyt.android.com.phyt.ux;

/**
 * Show codes of OverlayDialog: -11 to -18 name a direction (see DialogAnimator.animateFromCode),
 * 0 to 360 an angle in degrees.
 */
public class AnimCodes {
    public static boolean isDirectionCode(int code) {
        // Both ends of the range are included.
        return code <= -11 && code >= -18;
    }

    public static boolean isAngle(int code) {
        return code >= 0 && code <= 360;
    }
}
