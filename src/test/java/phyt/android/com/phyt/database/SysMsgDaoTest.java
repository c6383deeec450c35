/*
 * Checks SysMsgDao against the database in Robolectric's application. Three rows are inserted from
 * column maps; queryAll must return them newest first with fields and received time filled in.
 * deleteByIds must return the number of rows it removed.
 */
package phyt.android.com.phyt.database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import phyt.android.com.phyt.database.dao.SysMsgDao;
import phyt.android.com.phyt.entity.SysMsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SysMsgDaoTest {

    @Test
    public void storesListsNewestFirstAndDeletesChosenRows() {
        SysMsgDao dao = SysMsgDao.getInstance(RuntimeEnvironment.getApplication());
        // The DAO is a process-wide singleton, so rows stored by other tests are still there.
        dao.getWritableDatabase().delete("sys_msg", null, null);
        // insert returns the row id; the ids are cast to int for deleteByIds below.
        long first = dao.insert(message("满标通知", 1));
        long second = dao.insert(message("还款通知", 2));
        dao.insert(message("活动", 0));

        List<SysMsg> all = dao.queryAll();
        assertEquals(3, all.size());
        // The last row inserted comes first and the first inserted comes last, so the order is
        // newest first.
        assertEquals("活动", all.get(0).getTitle());
        assertEquals(2, all.get(1).getType());
        assertEquals("content 满标通知", all.get(2).getContent());
        // message() supplies no received time, so the value must be set during insert or query.
        assertNotNull(all.get(2).getRecive_time());

        assertEquals(2, dao.deleteByIds(Arrays.asList((int) first, (int) second)));
        // An id whose row is already gone deletes nothing and counts zero.
        assertEquals(0, dao.deleteByIds(Arrays.asList((int) first)));
        assertEquals(1, dao.queryAll().size());
    }

    /**
     * Builds a column-keyed map in the form insert takes; content is derived from the title so
     * rows can be told apart.
     */
    private static HashMap<String, Object> message(String title, int type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("title", title);
        data.put("content", "content " + title);
        data.put("url", "https://www.trade.example/n");
        data.put("uid", "7");
        data.put("type", type);
        return data;
    }
}
