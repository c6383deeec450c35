/*
 * Draws a circular progress indicator: a ring, an optional filled centre, a percentage label and a
 * progress arc. The arc is either stroked along the ring (style 0) or drawn as a filled sector
 * (style 1). Colours, sizes, max, start angle, style and initial progress come from XML attributes
 * in the constructor and can be changed through the setters. setProgress is the only setter that
 * redraws, so other changes appear at the next invalidation. The getters and setters for max and
 * progress are synchronized, and setProgress uses postInvalidate, so progress can be set from a
 * worker thread.
 */
package phyt.android.com.phyt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import phyt.android.com.phyt.R;

public class RoundProgressBar extends View{
    // 定义画笔
    private Paint paint = new Paint();
    // 圆环的颜色
    private int roundColor;
    // 圆环进度条的颜色
    private int roundProgressColor;
    // 中间进度百分比字符串的颜色
    private int textColor;
    // 中间进度百分比字符串的字体大小
    private float textSize;
    // 圆环的宽度
    private float roundWidth;
    // 最大进度
    private int max;
    // 当前进度
    private int progress;
    // 是否显示中间的进度
    private boolean textIsDisplayable;
    // 进度的风格，0 为空心，1 为实心
    private int style;
    // 刚开始绘制进度条的角度值
    private int startAngle;
    // 中间圆的颜色，如果是0，圆则不显示
    private int centerColor;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes missing from the XML fall back to the defaults given here. The dimension defaults
     * 15 and 5 are used as raw pixels, not scaled by density. recycle must come after the last
     * read so the TypedArray can be reused.
     */
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 获取自定义的属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor, 0xFFFF0000);
        roundProgressColor = typedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0xFF00FF00);
        textColor = typedArray.getColor(R.styleable.RoundProgressBar_textRoundColor, 0xFF00FF00);
        textSize = typedArray.getDimension(R.styleable.RoundProgressBar_textRoundSize, 15);
        roundWidth = typedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        max = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        textIsDisplayable = typedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = typedArray.getInt(R.styleable.RoundProgressBar_style, 0);
        // -90 degrees is the 12 o'clock position, since Canvas angles start at 3 o'clock and grow
        // clockwise.
        startAngle = typedArray.getInt(R.styleable.RoundProgressBar_startAngle, -90);
        centerColor = typedArray.getColor(R.styleable.RoundProgressBar_centerColor, Color.TRANSPARENT);
        // Progress read from XML is stored without the clamp to max that setProgress applies.
        progress = typedArray.getInt(R.styleable.RoundProgressBar_progress, 0);
        typedArray.recycle();
    }

    public int getCircleColor() {
        return roundColor;
    }

    public void setCircleColor(int roundColor) {
        this.roundColor = roundColor;
    }

    public int getCircleProgressColor() {
        return roundProgressColor;
    }

    public void setCircleProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Zero is accepted; with max 0 and progress 0, onDraw draws neither arc nor label. Changing
     * max does not clamp the current progress or trigger a redraw.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative values throw. Values above max are clamped, so with max 100 a call with 150 stores
     * 100. postInvalidate, unlike invalidate, may be called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // 刷新界面
            postInvalidate();
        }
    }

    /**
     * One Paint is shared by all drawing steps, so each step sets the properties it needs; the
     * stroke width is set to 0 for the text and restored for the arc.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /* 画圆环 */
        int centre = getWidth() / 2; // 获取圆心的 X 坐标
        // Half the stroke width is subtracted so the ring's outer edge meets the view edge: a
        // 200-pixel-wide view with roundWidth 10 gives centre 100 and radius 95, so the stroke
        // spans 90 to 100 pixels from the centre.
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径
        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        // The vertical centre also uses the width, so the drawing assumes a square view.
        canvas.drawCircle(centre, centre, radius, paint); // 划出圆环
        /* 画中间的填充圆 */
        if (centerColor != Color.TRANSPARENT) {
            // The fill uses the ring's radius and is drawn after the ring, so it covers the inner
            // half of the ring stroke.
            paint.setAntiAlias(true);
            paint.setColor(centerColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centre, centre, radius, paint);
        }
        /* 画中间的百分比 */
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        // Float division truncated to an int: progress 1 of max 3 gives 33.3, shown as 33%.
        // Progress 0 with max 0 gives NaN, which the cast turns into 0, so no label is drawn.
        int percent = (int) (((float) progress / (float) max) * 100); // 百分比
        float textWidth = paint.measureText(percent + "%"); // 百分比文本宽度
        if (textIsDisplayable && percent != 0 && style == 0) {
            // The label is centred horizontally by its measured width; adding half the text size
            // to the baseline centres it vertically only approximately.
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint);
        }
        /* 画圆弧 */
        paint.setStrokeWidth(roundWidth); // 设置圆弧的宽度
        paint.setColor(roundProgressColor); // 设置进度的颜色
        // The arc's bounds are the ring's own circle, so the progress arc lies exactly over the
        // ring.
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
        switch (style) {
            case 0: {
                paint.setStyle(Paint.Style.STROKE);
                // Integer sweep, multiplied before dividing so small ratios keep precision.
                // Example: progress 1 of max 3 sweeps 120 degrees. A max of 0 sweeps nothing.
                canvas.drawArc(oval, startAngle, max == 0 ? 0 : 360 * progress / max, false, paint); // 根据进度画圆弧
                break;
            }
            case 1: {
                // Style 1 draws a filled sector through the centre (useCenter true) and draws
                // nothing at progress 0 or max 0. Any style other than 0 or 1 draws no arc.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0 && max != 0) {
                    canvas.drawArc(oval, startAngle, 360 * progress / max, true, paint);
                }
                break;
            }
            default:
                break;
        }
    }

}
