/*
 * Covers the app's opening screens with no server: StartActivity's splash, GuideActivity's
 * four-page pager, MainActivity's three tabs and the double-back exit. Time is advanced by idling
 * the main looper for fixed spans, so the screens' delays, animations and timeouts run the same
 * way on every run. swipeLeft builds a drag out of MotionEvents, so paging goes through the
 * pager's own touch handling. next reads the intent an activity started, to check where each
 * screen went.
 */
package phyt.android.com.phyt.main;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.main.ui.GuideActivity;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.module.main.ui.StartActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs from the app's start: splash, guide, main tabs, back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void splashOpensGuideOnFirstRunOfAVersionThenMain() {
        // The first splash of a fresh app opens the guide; the second finds that run recorded and
        // goes to main, so the two calls must stay in this order.
        assertEquals(GuideActivity.class.getName(), afterSplash());
        assertEquals(MainActivity.class.getName(), afterSplash());
    }

    @Test
    public void guideHasFourPagesAndLeavesFromPageFour() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) guide.findViewById(R.id.ll_indicator)).getChildCount());
        // Back on the last page steps to the previous page instead of leaving the guide.
        pager.setCurrentItem(3, false);
        guide.onBackPressed();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3, false);
        // Lets the page change settle so btn_tiyan on page four takes the click.
        idle(100);
        guide.findViewById(R.id.btn_tiyan).performClick();
        assertEquals(MainActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());

        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        pager = (ViewPager) guide.findViewById(R.id.pager);
        // From page two, the first back goes to page one; the second back, on page one, finishes
        // the guide.
        pager.setCurrentItem(1, false);
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        guide.onBackPressed();
        assertTrue(guide.isFinishing());

        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.pager)).setCurrentItem(3, false);
        // Swiping left on the last page also leaves for main.
        swipeLeft(guide);
        assertEquals(MainActivity.class.getName(), next(guide));

        // rotated on page 2: the pages come back and page 4 still enters main
        ActivityController<GuideActivity> turned = Robolectric.buildActivity(GuideActivity.class).setup();
        ((ViewPager) turned.get().findViewById(R.id.pager)).setCurrentItem(1, false);
        // recreate runs a configuration-change cycle; the pager gets page index 1 back from saved
        // state.
        guide = turned.recreate().get();
        pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(3, false);
        idle(100);
        guide.findViewById(R.id.btn_tiyan).performClick();
        assertEquals(MainActivity.class.getName(), next(guide));
    }

    @Test
    public void mainTabsSwitchByTapAndSwipeAndMineAsksForLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles a second before the swipe, so work the screen posts during startup has run.
        idle(1000);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        assertEquals(3, pager.getAdapter().getCount());
        swipeLeft(main);
        // The swipe moves to page 1 and the tab bar follows: the invest icon is selected, its
        // label turns app_new_theme, and the home label goes back to normal_text.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_img_invest).isSelected());
        assertFalse(main.findViewById(R.id.tab_img_home).isSelected());
        assertEquals(ContextCompat.getColor(main, R.color.app_new_theme), ((TextView) main.findViewById(R.id.tv_invest_tab)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.normal_text), ((TextView) main.findViewById(R.id.tv_home_tab)).getCurrentTextColor());
        main.findViewById(R.id.rl_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_img_home).isSelected());
        assertEquals(ContextCompat.getColor(main, R.color.normal_text), ((TextView) main.findViewById(R.id.tv_invest_tab)).getCurrentTextColor());
        // With no user logged in, tapping mine selects the tab and also starts LoginActivity.
        main.findViewById(R.id.rl_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_img_mine).isSelected());
        assertEquals(LoginActivity.class.getName(), next(main));
        // A fresh main screen checks that the login prompt still comes when mine's page has been
        // rebuilt after visits to other tabs.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTabs(main, R.id.rl_home, R.id.rl_invest, R.id.rl_home, R.id.rl_mine); // mine's view was dropped offscreen
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    /**
     * Idles 100 ms after each tap so one tab change is handled before the next; MineJobsTest uses
     * this too.
     */
    public static void tapTabs(MainActivity main, int... tabs) {
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            idle(100);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One ACTION_DOWN back event is reused for every press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        // 2100 ms puts the next press outside the two-second window, so it only counts as a new
        // first press.
        idle(2100);
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());
        // One second later the third press lands within two seconds of the second and finishes the
        // screen.
        idle(1000);
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    private static String afterSplash() {
        // The clock is read before the build, so the elapsed check covers the whole splash.
        long t = SystemClock.uptimeMillis();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(100);
        // the 1200 ms fade drives the clock; the jump comes when it ends
        assertTrue(SystemClock.uptimeMillis() - t >= 1200);
        // The start view is still visible when the fade has ended.
        assertEquals(View.VISIBLE, start.findViewById(R.id.app_start_view).getVisibility());
        assertTrue(start.isFinishing());
        return next(start);
    }

    private static String next(Activity activity) {
        // Throws NullPointerException if the activity started nothing; each call consumes one
        // started intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle(long millis) {
        // Advances the looper's clock by millis and runs what falls due, which also moves
        // SystemClock.uptimeMillis.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A quick drag from right to left across the middle of the screen. */
    private static void swipeLeft(Activity activity) {
        long t = SystemClock.uptimeMillis();
        // Example: on a decor view 1000 wide, x is 900; the moves go to 720, 540, 360 and 180, and
        // UP lands at 180. That is a 720-pixel drag in 50 ms, which the pager takes as a page
        // flip.
        float y = activity.getWindow().getDecorView().getHeight() / 3f, x = activity.getWindow().getDecorView().getWidth() * 0.9f;
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * x / 5, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x / 5, y, 0));
        // Half a second lets the settling scroll finish, so getCurrentItem reports the new page.
        idle(500);
    }
}
