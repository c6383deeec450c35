/*
 * A FrameLayout that stacks a ViewPager under a bottom-centred row of dots. setImageResources
 * builds one dot per ADInfo, installs a new ImageCycleAdapter, highlights the first dot and starts
 * a Runnable. The Runnable reposts itself and advances the pager every CYCLE_DELAY, wrapping to
 * the first page after the last. The page-change callback keeps the dot alphas in step with the
 * current page, and detaching from the window removes the pending Runnable.
 */
package phyt.android.com.phyt.widget.imagecycle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import phyt.android.com.phyt.entity.ADInfo;

/**
 * Banner carousel: pages of ADInfo images with a dot per page; it moves on every 3 s while cycling.
 */
public class ImageCycleView extends FrameLayout implements Runnable, ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final long CYCLE_DELAY = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * The list passed in is shared with the adapter and kept as given; it is read for the page
     * count and on clicks.
     */
    private ArrayList<ADInfo> infos = new ArrayList<>();
    /**
     * Package-private so ImageCycleAdapter can call loadImage; it stays null until
     * setImageResources runs.
     */
    ImageCycleListener listener;

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 6 dp in pixels, truncated, so 12 px at density 2.0; the dot row sits one dot's size
        // above the bottom edge.
        params.bottomMargin = dotSize();
        addView(indicatorLayout, params);
    }

    private int dotSize() {
        return (int) (6 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the given pages from the first one and starts cycling.
     */
    public void setImageResources(ArrayList<ADInfo> infos, ImageCycleListener listener) {
        this.infos = infos;
        this.listener = listener;
        // Drops the dots of any earlier list, so there is exactly one dot per page.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize(), dotSize());
            // Half a dot of margin on each side leaves one dot's width between neighbours.
            params.leftMargin = params.rightMargin = dotSize() / 2;
            indicatorLayout.addView(dotView, params);
        }
        viewPager.setAdapter(new ImageCycleAdapter(this, infos));
        // Highlights the first dot directly, so the row is right before any page change is
        // reported.
        onPageSelected(0);
        startImageCycle();
    }

    public void startImageCycle() {
        // Removing first means repeated starts leave a single pending tick instead of stacking
        // several.
        removeCallbacks(this);
        postDelayed(this, CYCLE_DELAY);
    }

    public void stopImageCycle() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        // With three pages, index 2 wraps to 0. With one page or none the pager is not moved, but
        // the tick still reposts until stopped.
        if (infos.size() > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % infos.size());
        }
        postDelayed(this, CYCLE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the self-reposting chain so it does not keep running after the view leaves the
        // window.
        stopImageCycle();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the page index set by ImageCycleAdapter.instantiateItem.
        int position = (Integer) v.getTag();
        listener.onAdClick(infos.get(position), position, v);
    }

    @Override
    public void onPageSelected(int position) {
        // The current page's dot is opaque, the others are faint.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
