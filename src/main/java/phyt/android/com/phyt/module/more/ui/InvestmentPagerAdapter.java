package phyt.android.com.phyt.module.more.ui;

import android.support.v4.app.Fragment;

import java.util.List;

public class InvestmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

  final InvestmentRecordFragment        fragment;
  private   List<String>                titles;
  android.support.v4.app.FragmentManager fragmentManager;

  public InvestmentPagerAdapter(InvestmentRecordFragment fragment, android.support.v4.app.FragmentManager fm,
      List TITLES) {
    super(fm);
    this.fragment = fragment; this.titles = TITLES;  this.fragmentManager = fm;
  }


  // -2: pages are always recreated when the data set changes
  @Override
  public int getItemPosition(Object object) {
    return -2;
  }

  @Override
  public Fragment getItem(int index) {
    return fragment.getPageFragment(index);
  }

  @Override
  public int getCount() {
    // Always two pages, whatever titles holds. titles needs at least two entries for getPageTitle to answer
    // both positions.
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // No bounds check: a position past the end of titles throws IndexOutOfBoundsException.
    return titles.get(position);
  }
}
