/*
 * Onboarding screen built on a ViewPager with four indicator dots. A fling gesture detector sees
 * every touch before normal dispatch. Back steps to the previous page and leaves the screen only
 * from the first page. goToMain opens the main screen and finishes this one.
 */
package phyt.android.com.phyt.module.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseActivity;

public class GuideActivity extends BaseActivity {
    int minFlingDistance;
    int currentPage;
    float pageOffset;
    int lastPosition;
    boolean movingForward;
    ImageView[] indicators;
    @BindView(R.id.pager)
    ViewPager pager;
    PagerAdapter pagerAdapter;
    private GestureDetector gestureDetector;
    @BindView(R.id.ll_indicator)
    LinearLayout mIndicatorLayout;

    /**
     * Builds one indicator dot per page, fixed at 4 to match the four page layouts.
     * Dot 0 gets the second image so the first page shows as current.
     */
    private void initIndicators() {
        indicators = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            indicators[i] = new ImageView(this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dimen_15), 0);
            indicators[i].setLayoutParams(param);
            indicators[i].setImageResource(R.drawable.guide_indicator_01);
            mIndicatorLayout.addView(indicators[i]);
        }
        indicators[0].setImageResource(R.drawable.guide_indicator_02);
    }

    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the guide from the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    void onPageOneCreated(View inflatedView, Bundle savedInstanceState) {
    }

    final void onPageTwoCreated(View inflatedView, Bundle savedInstanceState) {
    }

    final void onPageThreeCreated(View inflatedView, Bundle savedInstanceState) {
    }

    private TextView startButton;

    final void onPageFourCreated(View inflatedView, Bundle savedInstanceState) {
        startButton = (TextView) inflatedView.findViewById(R.id.btn_tiyan);
        // The button is looked up in the inflated page view rather than the activity layout,
        // because it lives on that page.
        startButton.setOnClickListener(new GuideStartClickListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the fling listener reports the gesture as handled, the event becomes ACTION_CANCEL
        // before dispatch. The pager and other children then abandon the touch instead of also
        // acting on it.
        if (gestureDetector.onTouchEvent(event)) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Page 0 gets the default back behaviour. Any later page steps back one page, for example
        // from 2 to 1.
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pager != null) {
            // Drops the page-change listener added in initViews, which was given this activity.
            pager.clearOnPageChangeListeners();
        }
    }

    @Override
    public void initViews() {
        showToolbar(false);

        // This must exist before any touch arrives, because dispatchTouchEvent calls it without a
        // null check.
        gestureDetector = new GestureDetector(new GuideFlingListener(this));

        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());

        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new GuidePageChangeListener(this));

        // Needs mIndicatorLayout already bound, since each dot is added to it.
        initIndicators();
    }
}
