/*
 * Shows an animated amount: on each animation frame it takes the animator's current value, formats
 * it and writes it into the fragment's amount label.
 */
package phyt.android.com.phyt.module.more.ui;

import android.animation.ValueAnimator;

import phyt.android.com.phyt.ui.CommonUtils;

class AmountAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MoreFragment fragment;

    AmountAnimatorUpdateListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast only succeeds when the animator produces float values, as one built with
        // ValueAnimator.ofFloat does; an int animator would throw ClassCastException here.
        float v = (float) animator.getAnimatedValue();
        fragment.lableAmount.setText(CommonUtils.formatDecimal(v));
    }

}
