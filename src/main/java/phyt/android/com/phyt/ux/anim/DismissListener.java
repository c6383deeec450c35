/*
 * Finishes a fading dismissal: when the fade animation ends, it removes the dialog's root view
 * from its container and marks the dialog as no longer showing.
 */
package phyt.android.com.phyt.ux.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import phyt.android.com.phyt.ux.OverlayDialog;

class DismissListener extends AnimatorListenerAdapter{
    final DialogAnimator animator;
    final OverlayDialog dialog;

    DismissListener(DialogAnimator animator, OverlayDialog dialog){
        this.animator = animator;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.getContainer().removeView(dialog.getRootView());
        dialog.setShowing(false);
    }
}
