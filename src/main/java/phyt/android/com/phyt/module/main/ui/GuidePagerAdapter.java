package phyt.android.com.phyt.module.main.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.as;
import android.view.ViewGroup;

class GuidePagerAdapter extends as {

    final GuideActivity activity;

    public GuidePagerAdapter(final GuideActivity activity, final ae fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        // Return fragment at the position
        final GuideActivity.ScreenSlideFragment fragment = activity.new ScreenSlideFragment();
        final Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.g(args);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }

    @Override
    public int b() {
        // Return the number of items
        return 4;
    }

}
