/*
 * Builds one page of the guide flow. The int stored under "position" in its arguments picks the
 * layout, and after inflation the matching onPage…Created method of the hosting GuideActivity gets
 * the root view and the saved state.
 */
package phyt.android.com.phyt.module.main.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import phyt.android.com.phyt.R;

/**
 * One guide page. Its layout and its setup callback both depend on the "position" value.
 */
public class GuidePageFragment extends Fragment {

    /**
     * Positions 0 to 2 each have their own layout; every other value, including 3, gets the last
     * one.
     */
    private int getLayoutForPage(int position) {
        return position == 0 ? R.layout.guide_page_1
                : position == 1 ? R.layout.guide_page_2
                : position == 2 ? R.layout.guide_page_3
                : R.layout.guide_page_4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments: with none, getArguments returns null and this throws, while a Bundle
        // without the key yields getInt's default of 0, which gives page one's layout and
        // callback.
        int position = getArguments().getInt("position");
        // The page finds its activity itself: the fragment manager re-creates it (rotation, restore) with no arguments.
        GuideActivity guideActivity = (GuideActivity) getActivity();

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; if it were attached here too, that view would already have a parent.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getLayoutForPage(position), container, false);

        // A position outside 0 to 3 still inflates the last layout but gets no setup callback.
        if (position == 0) {
            guideActivity.onPageOneCreated(rootView, savedInstanceState);
        }
        if (position == 1) {
            guideActivity.onPageTwoCreated(rootView, savedInstanceState);
        }
        if (position == 2) {
            guideActivity.onPageThreeCreated(rootView, savedInstanceState);
        }
        if (position == 3) {
            guideActivity.onPageFourCreated(rootView, savedInstanceState);
        }
        return rootView;
    }
}
