/*
 * A View that draws one grey circle whose horizontal position follows progress. When attached, it
 * starts a 1000 ms MetaballAnimation that repeats forever in reverse. onDraw recomputes the radius
 * and centre each frame from the current size and stores them in params.
 */
package phyt.android.com.phyt.ux;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

/**
 * Loading indicator: a ball that moves to and fro along the view, driven by MetaballAnimation.
 */
public class MetaballView extends View {
    /**
     * 0 puts the circle at the left edge and 1 at the right edge.
     */
    float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final MetaballParams params = new MetaballParams(this);

    public MetaballView(Context context) {
        this(context, null);
    }

    public MetaballView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MetaballAnimation animation = new MetaballAnimation(this);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // Started on each attach, so a re-attached view begins a new animation.
        startAnimation(animation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height, so the circle fills the view vertically.
        params.radius = getHeight() / 2f;
        // The centre x runs from radius to width - radius. Width 200, height 40 and progress 0.5
        // give radius 20 and x 100.
        params.points = new float[]{params.radius + (getWidth() - 2 * params.radius) * progress, params.radius};
        canvas.drawCircle(params.points[0], params.points[1], params.radius, paint);
    }
}
