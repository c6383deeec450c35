/*
 * Squeezes each page horizontally toward its outer edge as it leaves the centre; for example,
 * position -0.25 scales the width to 0.75 around the left edge.
 */
package phyt.android.com.phyt.ux.transformer;

import android.view.View;

public class ScalePageTransformer extends BasePageTransformer {

    @Override
    protected void applyEffect(View view, float position) {
        view.setPivotX(position<0 ? 0 : view.getWidth());
        view.setScaleX(position<0 ? 1f+position : 1f-position);
    }
}
