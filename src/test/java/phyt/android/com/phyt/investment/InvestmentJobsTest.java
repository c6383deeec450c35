/*
 * Exercises the investment tab inside MainActivity: open() builds the activity, switches the main
 * pager to tab 1 and keeps the inner pager of three product lists in tabs. Helpers reach each list
 * through its BaseFragment's rootView, wait until rows arrive, and read a row by scrolling it into
 * view and fetching its holder. The adapter count always includes one footer row, which rows()
 * subtracts. Time moves only through idle() on the main looper, and touches are synthetic
 * MotionEvents that drag() sends to the root view. A test may start its own server before open(),
 * which then reuses it; stop() stops whichever one is current.
 */
package phyt.android.com.phyt.investment;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.widget.EmptyLayout;
import phyt.android.com.phyt.widget.RoundProgressBar;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;
import phyt.stub.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The investment tab's jobs, from MainActivity's tab 1, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentJobsTest {
    StubServer server;
    MainActivity main;
    /**
     * The inner pager of product lists, not the main screen's pager.
     */
    ViewPager tabs;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tabsSwitchByTapAndSwipeEachMadeOnceAndFilterBringsListToTop() throws Exception {
        open();
        assertEquals(3, tabs.getAdapter().getCount());
        // The selected title is 17 sp in the selected colour; the others are 15 sp in the default
        // colour.
        assertTitle(R.id.tvDai, 17, R.color.tab_sel_color);
        assertTitle(R.id.tvDi, 15, R.color.tab_def_color);
        // Kept to check later that returning to tab 0 gives back the same fragment.
        Fragment first = tab(0);
        swipeLeft();
        assertEquals(1, tabs.getCurrentItem());
        assertTitle(R.id.tvDi, 17, R.color.tab_sel_color);
        assertTitle(R.id.tvDai, 15, R.color.tab_def_color);
        // The underline moves with the selection: shown under the current title, INVISIBLE under
        // the others.
        assertEquals(View.VISIBLE, main.findViewById(R.id.vDi).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.vDai).getVisibility());
        main.findViewById(R.id.llQi).performClick();
        idle(600);
        assertEquals(2, tabs.getCurrentItem());
        assertTitle(R.id.tvQi, 17, R.color.tab_sel_color);
        assertTitle(R.id.tvDi, 15, R.color.tab_def_color);
        main.findViewById(R.id.llDai).performClick();
        idle(600);
        assertEquals(0, tabs.getCurrentItem());
        // getItem returns the same instance here, and its view is still alive after two switches
        // away.
        assertSame(first, tab(0));
        assertNotNull(first.getView());

        RecyclerView list = list(0);
        // The list is first moved away from the top so the filter button's scroll can be seen.
        list.scrollToPosition(4);
        idle(100);
        assertTrue(layout(list).findFirstVisibleItemPosition() > 0);
        main.findViewById(R.id.ivGo2Filter).performClick();
        idle(100);
        // The filter button brings the list back to its first row and keeps the app bar shown.
        assertEquals(0, layout(list).findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, main.findViewById(R.id.appBar).getVisibility());
    }

    @Test
    public void rowsShowProductsCountdownAndOpenTheDetailPage() throws Exception {
        open();
        RecyclerView list = list(0);
        View on = row(list, 0);
        assertEquals("贷PH2101-1", text(on, R.id.tv_loan_name));
        assertEquals("保", text(on, R.id.tv_paul_end));
        assertEquals("9.6", text(on, R.id.tv_income));
        assertEquals("1", text(on, R.id.tv_term));
        assertEquals("个月", text(on, R.id.tv_term_date));
        assertEquals("11.4", text(on, R.id.tv_invest_num));
        // The rebate is shown with two decimals.
        assertEquals("返利0.50%", text(on, R.id.tv_rebate));
        assertEquals(color(R.color.text_color), ((TextView) on.findViewById(R.id.tv_loan_name)).getCurrentTextColor());
        assertShown(on, true, R.id.iv_recommend, R.id.ll_line, R.id.roundProgressBar, R.id.ll_amount);
        assertShown(on, false, R.id.iv_sell_out, R.id.tv_count_down, R.id.tv_paul_end_1);
        idle(1900);
        // 1900 ms lets the ring animate; 43 matches 86000 raised of 200000 as a whole percent.
        assertEquals(43, ((RoundProgressBar) row(list, 0).findViewById(R.id.roundProgressBar)).getProgress());

        View soldOut = row(list, 1);
        assertEquals(color(R.color.invalidate_text_color), ((TextView) soldOut.findViewById(R.id.tv_loan_name)).getCurrentTextColor());
        assertShown(soldOut, true, R.id.iv_sell_out, R.id.tv_loan_name);
        assertShown(soldOut, false, R.id.roundProgressBar, R.id.ll_amount, R.id.iv_recommend, R.id.ll_line);
        View old = row(list, 2);
        assertEquals("代偿", text(old, R.id.tv_paul_end));
        // The hidden rebate is INVISIBLE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, old.findViewById(R.id.tv_rebate).getVisibility());

        // 21322 opens 5400 s after the server started
        long left = countdown(row(list, 3));
        // The countdown is read in seconds; 5400 s would read 01时30分00秒, and some seconds have
        // passed since the server started.
        assertTrue(left > 5000 && left <= 5400);
        idle(1000);
        // One second of looper time takes exactly one second off the countdown.
        assertEquals(left - 1, countdown(row(list, 3)));
        idle((left + 60) * 1000);   // the looper's ticks drift a little
        // Once the opening time is reached the countdown view is hidden.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.tv_count_down).getVisibility());

        row(list, 0).performClick();
        // Tapping a row opens the detail page with the product's id as sid.
        assertEquals("https://www.invest-app.example/phyt/wechat/project_detail.shtml?sid=21320",
                shadowOf(main).getNextStartedActivity().getStringExtra("web_url"));

        tabs.setCurrentItem(1, false);
        RecyclerView against = list(1);
        assertEquals("保", text(row(against, 0), R.id.tv_paul_end));
        // In tab 1 the first row carries a second label beside the first; the second row shows
        // only one.
        assertShown(row(against, 0), true, R.id.tv_paul_end_1);
        assertEquals("押", text(row(against, 0), R.id.tv_paul_end_1));
        assertEquals("押", text(row(against, 1), R.id.tv_paul_end));
        assertShown(row(against, 1), false, R.id.tv_paul_end_1);
        tabs.setCurrentItem(2, false);
        assertEquals("保", text(row(list(2), 0), R.id.tv_paul_end));
    }

    @Test
    public void pagesLoadOnScrollToTheEndFooterTellsStateAndRefreshReloadsPageOne() throws Exception {
        // Five rows of kind 0 plus seven copies make twelve: a first page of 10 and a second of 2.
        server = twelveRowsOfKind0();
        open();
        RecyclerView list = list(0);
        BaseFragment tab = (BaseFragment) tab(0);
        assertEquals(10, rows(list));

        // Stopped before the scroll so loading the second page fails.
        server.stop();
        scrollToEnd(list);
        Wait.until(() -> "加载出错了".equals(footer(list)));
        // The failed page leaves the first 10 rows in place.
        assertEquals(10, rows(list));
        server = twelveRowsOfKind0();
        scrollToEnd(list);
        // The footer switches to its loading text at once, before the reply.
        assertEquals("正在加载…", text(list, R.id.listview_loadmore_footer_tv));
        Wait.until(() -> rows(list) == 12);
        // Two rows on the second page, fewer than a full page, end the paging.
        assertEquals("没有更多了", footer(list));

        BeautifulRefreshLayout pull = (BeautifulRefreshLayout) tab.rootView.findViewById(R.id.swipe_refresh_layout);
        // A refresh goes back to page one, so the list drops to 10 rows.
        pull.onRefresh();
        Wait.until(() -> rows(list) == 10);
        server.stop(); // a failed pull ends too
        pull.setRefreshing(true);
        pull.onRefresh();
        Wait.until(() -> ((EmptyLayout) tab.rootView.findViewById(R.id.error_layout)).getErrorState() == 1);
        // A failed pull clears the refreshing flag instead of leaving the spinner running.
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void failureShowsErrorWithRetryAndEmptyEnterpriseShowsItsIcon() throws Exception {
        server = StubServer.startForApp();
        // Started then stopped so open() keeps this stopped server instead of starting a running
        // one, and the first load fails.
        server.stop();
        open();
        EmptyLayout error = (EmptyLayout) ((BaseFragment) tab(0)).rootView.findViewById(R.id.error_layout);
        Wait.until(() -> error.getErrorState() == 1);
        assertEquals("加载失败，点击重试", text(error, R.id.tv_empty_text));
        error.performClick();
        // A retry while the server is still down fails again.
        Wait.until(() -> error.getErrorState() == 1);
        server = StubServer.startForApp();
        // products() is the server's live list; removing every type 2 product leaves tab 0 with 5
        // rows and tab 2 with none.
        server.products().removeIf(p -> p.get("type").getAsInt() == 2);
        error.performClick();
        Wait.until(() -> rows(list(0)) == 5);
        assertEquals(View.GONE, error.getVisibility());

        tabs.setCurrentItem(2, false);
        EmptyLayout empty = (EmptyLayout) ((BaseFragment) tab(2)).rootView.findViewById(R.id.error_layout);
        // An empty reply shows the empty state with this tab's own no-data icon.
        Wait.until(() -> empty.getErrorState() == 3);
        assertEquals(R.drawable.icon_tip_nodata_teamxmj,
                shadowOf(empty.findViewById(R.id.iv_load_fail).getBackground()).getCreatedFromResId());
    }

    @Test
    public void oneTabsViewTeardownLeavesTheOthersLoadsRunning() throws Exception {
        open();
        tabs.setCurrentItem(1, false);   // tab 1 starts loading, tab 2's view is made
        tabs.setCurrentItem(0, false);   // tab 2's view is torn down while tab 1 loads
        assertTrue(tab(2).getView() == null);
        // Tab 1's load still completes after tab 2's view is torn down.
        Wait.until(() -> rows(list(1)) == 3);
    }

    @Test
    public void aListThatArrivesWhileItsTabIsAwayLoadsAgainWhenItComesBack() throws Exception {
        server = StubServer.startForApp();
        synchronized (server) { // the server answers once the first tab's view is gone
            open();
            tabs.setCurrentItem(2, false);
            idle(100);
            assertTrue(tab(0).getView() == null);
        }
        // Waiting for tab 2's rows means replies are flowing again once the lock is released.
        list(2);
        // Real sleeps let the reply for tab 0 arrive on its own thread; each idle runs what it
        // posted to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        tabs.setCurrentItem(0, false);
        // Tab 0 loads again on return and shows its 5 rows.
        assertEquals(5, rows(list(0)));
    }

    static StubServer twelveRowsOfKind0() throws Exception {
        StubServer server = StubServer.startForApp();
        for (int i = 0; i < 7; i++) {
            // Each copy of product 0 gets a new id from 21400 to 21406, so the list holds 12 rows
            // of the same kind.
            JsonObject more = server.products().get(0).deepCopy();
            more.addProperty("id", String.valueOf(21400 + i));
            server.products().add(more);
        }
        return server;
    }

    /** The app's main screen, switched to the investment tab. */
    void open() throws Exception {
        // Reuses a server the test has already set up, even a stopped one.
        if (server == null) server = StubServer.startForApp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        idle(100);
        tabs = (ViewPager) main.findViewById(R.id.vp);
    }

    Fragment tab(int i) {
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i);
    }

    RecyclerView list(int i) throws Exception {
        // Waits for at least one row besides the footer before returning the list.
        RecyclerView list = (RecyclerView) ((BaseFragment) tab(i)).rootView.findViewById(R.id.recyclerview);
        Wait.until(() -> rows(list) > 0);
        return list;
    }

    static String footer(RecyclerView list) {
        // The footer is the adapter's last position.
        return text(row(list, list.getAdapter().getItemCount() - 1), R.id.listview_loadmore_footer_tv);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1;   // less the footer
    }

    static GridLayoutManager layout(RecyclerView list) {
        return (GridLayoutManager) list.getLayoutManager();
    }

    static View row(RecyclerView list, int pos) {
        // Scrolling the position into view and idling 50 ms lets its holder be bound; the
        // assertion fails if it still is not laid out.
        list.scrollToPosition(pos);
        idle(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        assertNotNull(holder);
        return holder.itemView;
    }

    static long countdown(View row) {
        TextView view = (TextView) row.findViewById(R.id.tv_count_down);
        assertEquals(View.VISIBLE, view.getVisibility());
        Matcher m = Pattern.compile("(\\d\\d)时(\\d\\d)分(\\d\\d)秒").matcher(view.getText());
        assertTrue(view.getText().toString(), m.matches());
        // Converts 时/分/秒 into seconds: 01时29分50秒 gives 3600 + 1740 + 50 = 5390.
        return Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void assertShown(View parent, boolean shown, int... ids) {
        // The resource entry name is the failure message, so a failing id is named.
        for (int id : ids) assertEquals(parent.getResources().getResourceEntryName(id), shown, parent.findViewById(id).isShown());
    }

    void assertTitle(int id, int sp, int colorId) {
        TextView title = (TextView) main.findViewById(id);
        // Text size in pixels divided by scaledDensity gives sp, compared within 0.01.
        assertEquals(sp, title.getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(color(colorId), title.getCurrentTextColor());
    }

    int color(int id) {
        return ContextCompat.getColor(main, id);
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A drag upwards at the end of the list, as a finger does to see more; the looper is left to the caller. */
    void scrollToEnd(RecyclerView list) {
        // The last position is the footer row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(50);
        // A drag upward by a third of the list's height, which pulls for more rows.
        drag(list, 0, -list.getHeight() / 3f);
    }

    void swipeLeft() {
        // A leftward drag of 70% of the pager's width, then 600 ms for the page to settle.
        drag(tabs, -tabs.getWidth() * 0.7f, 0);
        idle(600);
    }

    static void drag(View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The start point is chosen so the drag has room: 90% across when moving left, 80% down
        // when moving up, otherwise the middle.
        float x = at[0] + view.getWidth() * (dx < 0 ? 0.9f : 0.5f), y = at[1] + view.getHeight() * (dy < 0 ? 0.8f : 0.5f);
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves 10 ms apart, each a quarter of the way.
        for (int i = 1; i <= 4; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * dx / 4, y + i * dy / 4, 0));
        }
        // held still before lifting, so the list does not fling
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        // The lift happens at the same time as the last move, so no speed is left over when the
        // finger comes up.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
