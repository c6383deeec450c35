/*
 * Gives MainActivity's pager its three tab fragments. It asks the activity for each one, and
 * FragmentPagerAdapter keeps created fragments in the manager.
 */
package phyt.android.com.phyt.module.main.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;

    MainPagerAdapter(final MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.getFragment(position);
    }

    @Override
    public int getCount() {
        // This must equal the number of tabs that MainActivityUnbinder binds.
        return 3;
    }
}
