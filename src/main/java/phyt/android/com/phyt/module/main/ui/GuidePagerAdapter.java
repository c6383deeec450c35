/*
 * Supplies the four guide pages to a ViewPager. Each page is a new GuidePageFragment that receives
 * its index under the "position" argument. FragmentStatePagerAdapter saves and removes pages that
 * go off screen, and getItem rebuilds them when needed.
 */
package phyt.android.com.phyt.module.main.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class GuidePagerAdapter extends FragmentStatePagerAdapter {

    public GuidePagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Return fragment at the position
        final GuidePageFragment fragment = new GuidePageFragment();
        final Bundle args = new Bundle();
        // The fragment reads this index to pick its content, so the key must match what
        // GuidePageFragment looks up.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Return the number of items
        return 4;
    }

}
