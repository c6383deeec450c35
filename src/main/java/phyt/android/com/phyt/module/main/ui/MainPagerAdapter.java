package phyt.android.com.phyt.module.main.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.aq;

class MainPagerAdapter extends aq {
    final MainActivity activity;

    MainPagerAdapter(final MainActivity activity, ae fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        return activity.getFragment(position);
    }

    @Override
    public int b() {
        return 3;
    }
}
