/*
 * Drives push messages end to end under Robolectric: intents shaped like JPush broadcasts go to
 * MyReceiver, which stores them through SysMsgDao and may start a page, and then SettingActivity
 * is opened on its message list to check rows, clicks, multi-select deletion and a failing store.
 * Every test starts from an empty sys_msg table. The push helper builds the payload so that its
 * type number picks the outcome: type 1 opens a web page at the n1 address, type 2 opens a project
 * detail page keyed by uid 42, and type 0 starts no page from the list. deliver calls onReceive on
 * a new receiver each time, and openCentre waits until the list has loaded every stored row.
 */
package phyt.android.com.phyt.more;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import phyt.android.com.phyt.R;
import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.database.dao.SysMsgDao;
import phyt.android.com.phyt.entity.ShareInfo;
import phyt.android.com.phyt.entity.SysMsg;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.module.more.ui.SettingActivity;
import phyt.android.com.phyt.service.MyReceiver;
import phyt.android.com.phyt.widget.EmptyLayout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages: a JPush broadcast stored by MyReceiver, then the message centre (SettingActivity tag_sys_msg). */
@RunWith(RobolectricTestRunner.class)
public class SysMsgJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyStore() {
        // Clears stored messages before each test so that counts and row positions reflect only
        // this test's pushes; the table must exist for this delete, which is why
        // centreReportsAStoreThatFails recreates it.
        SysMsgDao.getInstance(app).getWritableDatabase().delete("sys_msg", null, null);
    }

    @Test
    public void pushIsStoredOnceOpensItsPageAndIsListed() throws Exception {
        // Sent through the broadcast path: a received notification is stored but must not start an
        // activity, unlike an opened one.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "满标通知", 1));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The opened push has the same title as the newest stored message, so the store still
        // holds one row afterwards, while the receiver starts WebViewActivity with the type 1
        // address.
        deliver(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "满标通知", 1));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.invest-app.example/n1", page.getStringExtra("web_url"));

        RecyclerView list = openCentre();
        assertEquals(1, SysMsgDao.getInstance(app).queryAll().size());
        View row = list.getChildAt(0);
        assertEquals("满标通知", text(row, R.id.tvTitle));
        // The content row shows the alert text, which is content plus title, after two full-width
        // spaces.
        assertEquals("　　content 满标通知", text(row, R.id.tvContent));
        // Only the format year-month-day hour:minute:second is checked, not the value.
        assertTrue(text(row, R.id.tvTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void centreOpensMessagesAndDeletesTheCheckedOnes() throws Exception {
        // Stored in this order, the list shows them newest first: row 0 is 公告 (type 0), row 1 is
        // 项目 (type 2), row 2 is 活动 (type 1).
        deliver(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "活动", 1));
        deliver(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "项目", 2));
        deliver(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "公告", 0));
        RecyclerView list = openCentre();
        SettingActivity centre = (SettingActivity) list.getContext();

        // A type 1 row opens its URL and passes its title as share info, a type 2 row opens the
        // project detail page for sid 42, and a type 0 row starts nothing.
        list.getChildAt(2).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("https://www.invest-app.example/n1", page.getStringExtra("web_url"));
        assertEquals("活动", ((ShareInfo) page.getParcelableExtra("web_share")).getTitle());
        list.getChildAt(1).performClick();
        page = shadowOf(app).getNextStartedActivity();
        assertTrue(page.getStringExtra("web_url").endsWith("/wechat/project_detail.shtml?sid=42"));
        list.getChildAt(0).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Edit mode starts off: the bottom bar and each row's checkbox stay hidden until the title
        // bar's right button toggles them.
        View bar = centre.findViewById(R.id.ll_edit);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cb_delete).getVisibility());
        centre.getRightLayout().performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        CheckBox all = (CheckBox) bar.findViewById(R.id.cb_delete);
        // Select-all checks every row. Unchecking row 1 (项目) clears select-all again and leaves
        // rows 0 and 2 (公告 and 活动) marked for deletion.
        all.performClick();
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < 3; i++) assertTrue(box(list, i).isChecked());
        box(list, 1).performClick();
        assertFalse(all.isChecked());

        // The outcome of the deletion is reported by a toast, so the test waits for it; afterwards
        // only 项目 is left in the list and in the store.
        bar.findViewById(R.id.tv_delete).performClick();
        Wait.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount()); // the row left + the footer
        assertEquals("项目", text(list.getChildAt(0), R.id.tvTitle));
        List<SysMsg> stored = SysMsgDao.getInstance(app).queryAll();
        assertEquals(1, stored.size());
        assertEquals("项目", stored.get(0).getTitle());
    }

    @Test
    public void centreReportsAStoreThatFails() throws Exception {
        // One stored message is checked through edit mode's select-all, and then the table is
        // dropped so that the delete fails.
        deliver(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "活动", 1));
        RecyclerView list = openCentre();
        SettingActivity centre = (SettingActivity) list.getContext();
        centre.getRightLayout().performClick();
        shadowOf(getMainLooper()).idle();
        centre.findViewById(R.id.ll_edit).findViewById(R.id.cb_delete).performClick();
        shadowOf(getMainLooper()).idle();
        SQLiteDatabase db = SysMsgDao.getInstance(app).getWritableDatabase();
        db.execSQL("DROP TABLE sys_msg");
        try {
            centre.findViewById(R.id.tv_delete).performClick();
            Wait.until(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
            // On failure the latest dialog is no longer showing, and the adapter still holds its
            // one row plus the footer.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(2, list.getAdapter().getItemCount());

            // A fresh centre opened while the table is missing must end with its error layout in
            // state 1.
            Intent intent = new Intent(app, SettingActivity.class).putExtra("tag_intent", "tag_sys_msg");
            EmptyLayout error = (EmptyLayout) Robolectric.buildActivity(SettingActivity.class, intent).setup().get().findViewById(R.id.error_layout);
            Wait.until(() -> error.getErrorState() == 1);
        } finally {
            // Recreates the table through the DAO's onCreate whether or not the asserts pass, so
            // the delete in emptyStore and later queries find it again.
            SysMsgDao.getInstance(app).onCreate(db);
        }
    }

    @Test
    public void receiverSkipsBadPushesAndRepeatsOfTheNewestTitle() {
        // A push with an alert but no extras, and one whose extras are not JSON, are both dropped
        // without storing anything.
        Intent blank = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_ALERT, "x");
        deliver(blank);
        deliver(new Intent(blank).putExtra(JPushInterface.EXTRA_EXTRA, "{not json"));
        assertEquals(0, SysMsgDao.getInstance(app).queryAll().size());

        // Repeats are judged only against the newest stored title: A is stored, B is stored, the
        // second B matches the newest and is skipped, and A is stored again because the newest is
        // B, giving 3. A custom message counts the same as a notification.
        deliver(push(JPushInterface.ACTION_MESSAGE_RECEIVED, "A", 1));
        deliver(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "B", 1));
        deliver(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "B", 1));
        deliver(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "A", 1));
        assertEquals(3, SysMsgDao.getInstance(app).queryAll().size());

        // Opened pushes are stored too, so C and D bring the count to 5. Type 2 opens the project
        // page, type 0 opens MainActivity as a new task with clear-top, and an opened push without
        // extras starts nothing and is not stored.
        deliver(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "C", 2));
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("web_url").endsWith("/wechat/project_detail.shtml?sid=42"));
        deliver(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "D", 0));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        deliver(new Intent(blank).setAction(JPushInterface.ACTION_NOTIFICATION_OPENED));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(5, SysMsgDao.getInstance(app).queryAll().size());
    }

    /**
     * Builds the extras JSON from title and type: the url ends in n followed by the type, uid is
     * 42, and the alert reads content plus the title. The title is concatenated without escaping,
     * so it must not contain quotes.
     */
    private static Intent push(String action, String title, int type) {
        return new Intent(action)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"title\":\"" + title + "\",\"url\":\"https://www.invest-app.example/n" + type
                        + "\",\"uid\":\"42\",\"type\":" + type + "}")
                .putExtra(JPushInterface.EXTRA_ALERT, "content " + title);
    }

    /** As Android delivers to a manifest receiver: a new instance per broadcast (Robolectric's sendBroadcast keeps one). */
    private void deliver(Intent push) {
        new MyReceiver().onReceive(app, push);
    }

    /**
     * Opens the message centre through the tag_intent extra, then waits until the adapter holds
     * every stored row plus one footer and at least that many rows are laid out; for example, 3
     * stored messages give 4 items and at least 3 children.
     */
    private RecyclerView openCentre() throws Exception {
        Intent intent = new Intent(app, SettingActivity.class).putExtra("tag_intent", "tag_sys_msg");
        SettingActivity centre = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) centre.findViewById(R.id.recyclerview);
        int rows = SysMsgDao.getInstance(app).queryAll().size();
        Wait.until(() -> list.getAdapter().getItemCount() == rows + 1 && list.getChildCount() >= rows);
        return list;
    }

    private static CheckBox box(RecyclerView list, int row) {
        return (CheckBox) list.getChildAt(row).findViewById(R.id.cb_delete);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
