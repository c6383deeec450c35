/*
 * Keeps GuideActivity's page state and indicator dots in step with the pager. onPageScrolled works
 * out the scroll direction from pageOffset and lastPosition, which it saves on the activity
 * between calls. It also fades the indicator row while page 2 scrolls toward the last page.
 * onPageSelected moves the highlighted dot and restores full opacity on the last page.
 */
package phyt.android.com.phyt.module.main.ui;

import android.support.v4.view.ViewPager;

import phyt.android.com.phyt.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(final GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Moving forward means the offset grew on the same page, or the position went up while the
        // offset shrank. A smaller offset on the same or an earlier page means moving backward.
        if (positionOffset > activity.pageOffset && position == activity.lastPosition
                || positionOffset < activity.pageOffset && position > activity.lastPosition) {
            activity.movingForward = true;
        } else if (positionOffset < activity.pageOffset) {
            activity.movingForward = false;
        }
        activity.pageOffset = positionOffset;
        activity.lastPosition = position;
        // The alpha tracks 1 minus the offset from page 2, so an offset of 0.25 gives alpha 0.75
        // and the row has faded out by the time page 3 arrives.
        if (position == 2 && activity.movingForward) {
            activity.mIndicatorLayout.setAlpha(1 - positionOffset);
        } else if (position == 2 && !activity.movingForward) {
            activity.mIndicatorLayout.setAlpha(1 - positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {

        activity.currentPage = position;
        // Pages 0 to 2 have dots, so indicators must hold at least three entries. The code resets
        // every dot and then highlights the selected one.
        if (position <= 2) {
            for (int a = 0; a < activity.indicators.length; a++) {
                activity.indicators[a].setImageResource(R.drawable.guide_indicator_01);
            }
            activity.indicators[position].setImageResource(R.drawable.guide_indicator_02);
        } else {
            // The last page has no dot. The row is set back to full opacity here because the
            // scroll fade may have left it partly transparent.
            activity.mIndicatorLayout.setAlpha(1);
        }
    }
}
