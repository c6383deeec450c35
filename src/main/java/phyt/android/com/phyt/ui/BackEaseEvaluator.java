/*
 * A TypeEvaluator for property animators that interpolates a number along a back ease-out curve
 * and returns a Float.
 */
package phyt.android.com.phyt.ui;

import android.animation.TypeEvaluator;

/**
 * Back ease-out: runs a little past the end value and settles back on it. setProgress gives the
 * overshoot in percent of the usual one (100 = 1.70158).
 */
public class BackEaseEvaluator implements TypeEvaluator<Number> {
  private float overshoot = 1.70158f;

  public void setProgress(float percent) {
    // 100 restores the default. 0 gives a plain cubic ease-out with no overshoot.
    overshoot = 1.70158f * percent / 100f;
  }

  @Override
  public Number evaluate(float fraction, Number startValue, Number endValue) {
    float start = startValue.floatValue();
    // With t = fraction - 1, the factor is 0 at fraction 0 and 1 at fraction 1. In between, it
    // rises above 1 by an amount set by overshoot.
    float t = fraction - 1;
    return start + (endValue.floatValue() - start) * (t * t * ((overshoot + 1) * t + overshoot) + 1);
  }
}
