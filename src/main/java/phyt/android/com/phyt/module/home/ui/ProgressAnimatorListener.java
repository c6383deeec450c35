/*
 * Copies each animated integer from bindProduct's animator into the fragment's round progress bar,
 * so the bar counts up from 0.
 */
package phyt.android.com.phyt.module.home.ui;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  final HomeFragment fragment;
  
  ProgressAnimatorListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onAnimationUpdate(ValueAnimator animator) {
    int i = (Integer) animator.getAnimatedValue();
    fragment.roundProgressBar.setProgress(i);
  }
}
