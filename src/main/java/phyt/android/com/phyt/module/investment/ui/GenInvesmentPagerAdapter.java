/*
 * Supplies three pages for the investment pager, asking the fragment for each tab's page by
 * position.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class GenInvesmentPagerAdapter extends FragmentPagerAdapter {
    final GenInvesmentFragment fragment;
    FragmentManager fragmentManager;

    public GenInvesmentPagerAdapter( GenInvesmentFragment fragment, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragment = fragment;
        this.fragmentManager = supportFragmentManager;
    }

    /**
     * Returns POSITION_NONE for every object, whatever it is.
     */
    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE the pager treats every current page as changed on
        // notifyDataSetChanged and rebuilds them.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.getTabFragment(position);
    }

    @Override
    public int getCount() {
        // Fixed at three, so getTabFragment only receives positions 0 to 2.
        return 3;
    }

}
