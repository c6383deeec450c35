/*
 * Reacts to tab changes in MainActivity's pager by selecting the tab. On tab 2 it may also
 * redirect the user: to login when not logged in, or else to gesture verification when the gesture
 * is not yet verified.
 */
package phyt.android.com.phyt.module.main.ui;

import android.support.v4.view.ViewPager;

import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.more.ui.GestureActivity;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The current tab is read before selectTab runs, so the JumpEvent carries the tab that was
        // showing before this selection.
        final int oldPosition = activity.currentTab;
        activity.selectTab(position);

        // The login check comes first. An unverified gesture is checked only for a logged-in user,
        // so only one screen is launched.
        if (position == 2 && !App.getInstance().isLoggedIn()) {
            LoginActivity.start(activity, new JumpEvent("main", oldPosition));
        } else if (position == 2 && !App.getInstance().isGestureVerified()) {
            GestureActivity.startWithEvent(activity, "gesture_tag_verify", new JumpEvent("main", oldPosition));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
