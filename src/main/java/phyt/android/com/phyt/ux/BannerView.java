/*
 * A ViewPager shown inside an OverlayDialog rather than in a layout. startAutoPlay detaches it
 * from any current parent and shows it in a new dialog, and stopAutoPlay dismisses that dialog.
 * BannerPagerAdapter makes this view the click listener of every page, and onClick passes the
 * page's ADInfo tag to the AdClickListener.
 */
package phyt.android.com.phyt.ux;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import phyt.android.com.phyt.entity.ADInfo;

/**
 * Pages of local banner images, shown over the activity in an OverlayDialog. A tap on a page goes
 * to the AdClickListener.
 */
public class BannerView extends ViewPager implements View.OnClickListener {
    private final Activity activity;
    private AdClickListener adClickListener;
    private OverlayDialog dialog;

    public BannerView(Activity activity, List<ADInfo> infos) {
        super(activity);
        this.activity = activity;
        setAdapter(new BannerPagerAdapter(this, infos));
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public BannerView setAdClickListener(AdClickListener listener) {
        adClickListener = listener;
        return this;
    }

    public BannerView setTransformer(PageTransformer transformer) {
        setPageTransformer(true, transformer);
        return this;
    }

    /**
     * Shows the banner; showAnimCode is an OverlayDialog show code (see AnimCodes).
     */
    public void startAutoPlay(int showAnimCode) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = OverlayDialog.create(activity).setContent(this);
        dialog.show(showAnimCode, 8, 2);
    }

    /**
     * Fades the banner out and removes it.
     */
    public void stopAutoPlay() {
        if (dialog != null) {
            dialog.dismiss(2);
            // Cleared so that a second call does nothing and the next startAutoPlay creates a new
            // dialog.
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (adClickListener != null) {
            adClickListener.onAdClick(v, (ADInfo) v.getTag());
        }
    }

    /**
     * A pager cannot wrap its content, so the height is that of the tallest page at this width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each page report its natural height at the given width.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Only the pages the pager holds as children are measured, so the height can change while
        // paging. With no children it is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
