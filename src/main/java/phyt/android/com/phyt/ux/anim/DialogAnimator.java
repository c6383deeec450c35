/*
 * Animates overlay dialogs in and out through one lazily created shared instance and spring
 * system. showLayout rebuilds the spring config from the caller's bounciness and speed, then
 * either maps a direction code to an angle, uses the code itself as an angle, or simply makes the
 * layout visible. animateFromAngle offsets the layout by a screen diagonal along that angle and
 * lets two springs pull its X and Y translation back to zero, while listeners apply each value and
 * show the layout once motion starts. dismissDialog either fades the layout and detaches it at the
 * end, or detaches it at once.
 */
package phyt.android.com.phyt.ux.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import phyt.android.com.phyt.ui.DeviceUtils;
import phyt.android.com.phyt.ux.AnimCodes;
import phyt.android.com.phyt.ux.OverlayDialog;

public class DialogAnimator {
    /**
     * Created by the first getInstance call and reused for every dialog.
     */
    public static DialogAnimator instance = null;

    public static SpringSystem springSystem = null;

    /**
     * Replaced by showLayout on every show, so springs read the latest bounciness and speed; the
     * values 8 and 2 apply only before the first showLayout.
     */
    public SpringConfig spring =  SpringConfig.fromBouncinessAndSpeed(8, 2);

    /**
     * Creates the spring system and the instance on first use; later calls return the same
     * objects.
     */
    public static DialogAnimator getInstance() {
        if(springSystem == null) {
            springSystem = SpringSystem.create();
        }

        if(instance == null) {
            instance = new DialogAnimator();
        }

        return instance;
    }

    public void animateFromAngle(int angle, RelativeLayout relativeLayout) {
        // Screen diagonal, so that a start this far from the resting spot lies outside the screen
        // from any angle; for example, 1080x1920 gives about 2203.
        double radius = Math.sqrt(DeviceUtils.getScreenHeight()*DeviceUtils.getScreenHeight() +
                                  DeviceUtils.getScreenWidth()*DeviceUtils.getScreenWidth());

        // Angles run counterclockwise from the right, and screen Y grows downward, hence the
        // minus. For example, 90 gives X about 0 and Y equal to minus the radius, so the layout
        // drops in from above; 0 brings it in from the right.
        double translateY = (-Math.sin(Math.toRadians(angle))) * radius;
        double translateX = (Math.cos(Math.toRadians(angle))) * radius;

        // Each call makes two new springs, one per axis, and both are given the current spring
        // field. Each is destroyed once at rest, so the shared system does not keep them.
        Spring springX = springSystem.createSpring();
        Spring springY = springSystem.createSpring();
        springX.addListener(new TranslateXListener(this, relativeLayout));
        springY.addListener(new TranslateYListener(this, relativeLayout));
        springX.setSpringConfig(spring);
        springY.setSpringConfig(spring);
        springX.setCurrentValue(translateX);
        springX.setEndValue(0.0d);
        springY.setCurrentValue(translateY);
        springY.setEndValue(0.0d);
        // An axis that starts at its end (X at 90 or 270, Y at 0 or 180) never moves, so it never
        // reports rest to its listener.
        if (springX.isAtRest()) springX.destroy();
        if (springY.isAtRest()) springY.destroy();
    }

    // Maps the direction codes -11 to -18 to the angle the layout comes in from
    public void animateFromCode(int code, RelativeLayout anim_layout) {
        // -12 comes from below, -11 from above, -13 from the left and -14 from the right; -15 is
        // upper left, -16 upper right, -17 lower left and -18 lower right.
        if(code == -12){
            animateFromAngle(270, anim_layout);
        }
        else if(code == -11){
            animateFromAngle(90, anim_layout);
        }
        else if(code == -13){
            animateFromAngle(180, anim_layout);
        }
        else if(code == -14){
            animateFromAngle(0, anim_layout);
        }
        else if(code == -15){
            animateFromAngle(135, anim_layout);
        }
        else if(code == -16){
            animateFromAngle(45, anim_layout);
        }
        else if(code == -17){
            animateFromAngle(225, anim_layout);
        }
        else if(code == -18){
            animateFromAngle(315, anim_layout);
        }
    }

    /**
     * The last argument is used as the spring speed. A code that counts as both kinds takes the
     * direction path, because that test runs first.
     */
    public void showLayout(int showAnimCode, RelativeLayout anim_layout, double bounciness, double elasticity) {
        spring = SpringConfig.fromBouncinessAndSpeed(bounciness, elasticity);
        if(AnimCodes.isDirectionCode(showAnimCode)){
            animateFromCode(showAnimCode, anim_layout);
        }
        else if(AnimCodes.isAngle(showAnimCode)){
            animateFromAngle(showAnimCode, anim_layout);
        }
        else{
            // No recognized code: the layout appears in place with no motion.
            anim_layout.setVisibility(View.VISIBLE);
        }
    }

    public void dismissDialog(int dropAnimCode, OverlayDialog dialog) {

        // A null dialog is ignored.
        if (dialog != null) {
            // 2 fades the layout out, anything else removes it at once
            if (dropAnimCode == 2) {
                // Removal waits for the 500 ms accelerating fade; DismissListener then detaches
                // the root view and clears the showing flag.
                dialog.getAnimLayout()
                        .animate().alpha(0.0f)
                        .setListener(new DismissListener(this, dialog))
                        .setDuration(500)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
            } else {
                // Requires setContent to have run, otherwise the container is null.
                dialog.getContainer().removeView(dialog.getRootView());
                dialog.setShowing(false);
            }
        }
    }
}
