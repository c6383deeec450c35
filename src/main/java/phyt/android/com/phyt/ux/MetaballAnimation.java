/*
 * Drives a metaball view: on each animation frame it stores the interpolated time as the view's
 * progress and invalidates the view so that it redraws with the new value.
 */
package phyt.android.com.phyt.ux;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class MetaballAnimation extends Animation {
    final MetaballView metaballView;

    MetaballAnimation(MetaballView metaballView){
        this.metaballView = metaballView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        metaballView.progress = interpolatedTime;
        metaballView.invalidate();
    }
}
