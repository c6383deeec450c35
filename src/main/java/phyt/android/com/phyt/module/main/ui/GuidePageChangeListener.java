package phyt.android.com.phyt.module.main.ui;

import android.support.v4.view.ViewPager;

import phyt.android.com.phyt.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(final GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

        if (arg1 > activity.pageOffset && arg0 == activity.scrollState
                || arg1 < activity.pageOffset && arg0 > activity.scrollState) {
            activity.isScrolling = true;
        } else if (arg1 < activity.pageOffset) {
            activity.isScrolling = false;
        }
        activity.pageOffset = arg1;
        activity.scrollState = arg0;
        if (arg0 == 2 && activity.isScrolling) {
            activity.mIndicatorLayout.setAlpha(1 - arg1);
        } else if (arg0 == 2 && !activity.isScrolling) {
            activity.mIndicatorLayout.setAlpha(1 - arg1);
        }
    }

    @Override
    public void onPageSelected(int arg0) {

        activity.currentPage = arg0;
        if (arg0 <= 2) {
            for (int a = 0; a < activity.indicators.length; a++) {
                activity.indicators[a].setImageResource(R.drawable.guide_indicator_01);
            }
            activity.indicators[arg0].setImageResource(R.drawable.guide_indicator_02);
        } else {
            activity.mIndicatorLayout.setAlpha(1);
        }
    }
}
