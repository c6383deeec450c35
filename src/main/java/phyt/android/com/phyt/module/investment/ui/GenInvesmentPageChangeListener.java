package phyt.android.com.phyt.module.investment.ui;

import android.support.v4.view.eh;

class GenInvesmentPageChangeListener implements eh{
  private final GenInvesmentFragment fragment;

  GenInvesmentPageChangeListener( GenInvesmentFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only this callback acts. It passes the position to selectTab, while both a overloads do
     * nothing.
     */
    @Override
    public void b(int position) {
      fragment.selectTab( position);
    }

    @Override
    public void a(int state) {

    }
}
