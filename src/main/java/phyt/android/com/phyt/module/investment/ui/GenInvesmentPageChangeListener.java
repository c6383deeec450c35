package phyt.android.com.phyt.module.investment.ui;

import android.support.v4.view.ViewPager;

class GenInvesmentPageChangeListener implements ViewPager.OnPageChangeListener{
  private final GenInvesmentFragment fragment;

  GenInvesmentPageChangeListener( GenInvesmentFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only this callback acts. It passes the position to selectTab, while the other two do
     * nothing.
     */
    @Override
    public void onPageSelected(int position) {
      fragment.selectTab( position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
