package phyt.android.com.phyt.module.investment.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.aq;

public class GenInvesmentPagerAdapter extends aq {
    final GenInvesmentFragment fragment;
    ae fragmentManager;

    public GenInvesmentPagerAdapter( GenInvesmentFragment fragment, ae supportFragmentManager) {
        super(supportFragmentManager);
        this.fragment = fragment;
        this.fragmentManager = supportFragmentManager;
    }

    /**
     * Returns -2 for every object, whatever it is.
     */
    @Override
    public int a(Object object) {
        return -2;
    }

    @Override
    public Fragment a(int position) {
        return fragment.getTabFragment(position);
    }

    /**
     * A fixed count of three, each page supplied by getTabFragment.
     */
    @Override
    public int b() {
        return 3;
    }

}
