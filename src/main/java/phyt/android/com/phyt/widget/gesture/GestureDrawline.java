/*
 * A 3×3 pattern-lock view: touches add grid indices 0–8 to an ordered list, and onDraw paints
 * circles, filled centres and connecting segments from that list, plus a trailing segment to the
 * finger. When the finger lifts, the list becomes a digit string (index + 1) and goes to the
 * callback: to onGestureComplete in verify mode, otherwise to onGestureInput. The owner calls
 * clearDrawlineState to end a drawing. It either wipes the list at once, or first shows it in the
 * error colour and wipes it later through run, posted on the view's message queue.
 */
package phyt.android.com.phyt.widget.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import phyt.android.com.phyt.R;

/**
 * Draws the nine points and the line through the touched ones, and reports the gesture when the
 * finger lifts.
 */
public class GestureDrawline extends View implements Runnable {
    /**
     * Chooses which callback method receives the finished gesture; it is fixed at construction.
     */
    private final boolean verifyMode;
    private final GestureCallback callback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineColor;
    private final int errorColor = Color.parseColor("#c70c1e");
    /**
     * Grid indices in row-major order from the top-left, kept in touch order; each appears at most
     * once because onTouchEvent checks contains before adding.
     */
    private final List<Integer> points = new ArrayList<>();
    /**
     * When false, onTouchEvent returns false, so touches are not consumed and the current drawing
     * stays as it is.
     */
    private boolean drawEnable = true;
    /**
     * True from DOWN until UP or any other non-move action; onDraw draws the segment to
     * touchX/touchY only while it holds.
     */
    private boolean touching;
    /**
     * Makes onDraw use errorColor instead of lineColor for touched circles and lines; only run
     * resets it.
     */
    private boolean error;
    private float touchX;
    private float touchY;

    GestureDrawline(Context context, boolean verifyMode, GestureCallback callback) {
        super(context);
        this.verifyMode = verifyMode;
        this.callback = callback;
        lineColor = ContextCompat.getColor(context, R.color.draw_line_color);
    }

    public void setDrawEnable(boolean drawEnable) {
        this.drawEnable = drawEnable;
    }

    /**
     * removeCallbacks comes first, so a delayed clear left over from an earlier call cannot wipe a
     * newer drawing. With a positive delay the points stay on screen in the error colour until run
     * fires; zero or a negative delay clears synchronously.
     */
    final void clearDrawlineState(long delayMillis) {
        removeCallbacks(this);
        if (delayMillis > 0) {
            error = true;
            invalidate();
            postDelayed(this, delayMillis);
        } else {
            run();
        }
    }

    /**
     * Posted by clearDrawlineState, or called directly by it; empties the points, drops the error
     * colour and redraws.
     */
    @Override
    public void run() {
        points.clear();
        error = false;
        invalidate();
    }

    /**
     * The grid is a square on the shorter side, split into three; a 900×1200 view gives cells of
     * 300.
     */
    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /**
     * Column is point % 3 and the square grid is centred horizontally; in a 900×1200 view, point 5
     * gives 0 + 300 × 2.5 = 750.
     */
    private float centerX(int point) {
        return (getWidth() - 3 * cellSize()) / 2 + cellSize() * (point % 3 + 0.5f);
    }

    /**
     * Row is point / 3 and the grid is centred vertically; in a 900×1200 view, point 5 gives (1200
     * − 900) / 2 + 300 × 1.5 = 600.
     */
    private float centerY(int point) {
        return (getHeight() - 3 * cellSize()) / 2 + cellSize() * (point / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnable) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press drops the previous drawing and any pending delayed clear before
                // points are collected again.
                clearDrawlineState(0);
                touching = true;
                // falls through: the first point may be under the finger
            case MotionEvent.ACTION_MOVE:
                // Only the current touch position is tested against a hit radius of 30% of a cell,
                // so a move that jumps past a point does not add it. Circles are a whole cell
                // apart, so one event adds at most one point.
                for (int i = 0; i < 9; i++) {
                    if (!points.contains(i) && Math.hypot(touchX - centerX(i), touchY - centerY(i)) < cellSize() * 0.3f) {
                        points.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                // A lift with no point touched reports nothing. Touching top-left, centre, then
                // bottom-right gives indices 0, 4, 8 and the string "159".
                if (!points.isEmpty()) {
                    StringBuilder gesture = new StringBuilder();
                    for (int point : points) {
                        gesture.append(point + 1);
                    }
                    if (verifyMode) {
                        callback.onGestureComplete(gesture.toString());
                    } else {
                        callback.onGestureInput(gesture.toString());
                    }
                }
                break;
            default:
                // Other actions, such as cancel, end the trailing segment but keep the points and
                // report nothing.
                touching = false;
                break;
        }
        invalidate();
        // Returning true keeps the rest of this touch sequence coming to the view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring stroke is an eighth of the radius. Untouched points are light-grey rings;
        // touched ones take the current colour and also get a filled dot of a third of the radius.
        float radius = cellSize() * 0.3f;
        int color = error ? errorColor : lineColor;
        paint.setStrokeWidth(radius / 8);
        for (int i = 0; i < 9; i++) {
            boolean touched = points.contains(i);
            paint.setColor(touched ? color : Color.LTGRAY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
            if (touched) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), radius / 3, paint);
            }
        }
        paint.setColor(color);
        // Segments join consecutive points in touch order, so fewer than two points draws no
        // segment.
        for (int i = 1; i < points.size(); i++) {
            canvas.drawLine(centerX(points.get(i - 1)), centerY(points.get(i - 1)),
                    centerX(points.get(i)), centerY(points.get(i)), paint);
        }
        // While pressed, a segment runs from the last point to the finger.
        if (touching && !points.isEmpty()) {
            int last = points.get(points.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
