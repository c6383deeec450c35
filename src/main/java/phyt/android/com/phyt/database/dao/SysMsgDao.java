/*
 * Singleton SQLite helper over the phyt.db file that stores, lists and deletes system messages.
 * insert copies a column-to-value map into a row, queryAll maps every row back to a SysMsg, and
 * deleteByIds removes rows by primary key in one parameterised statement. The schema is created
 * once, when the database file is first opened.
 */
package phyt.android.com.phyt.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import phyt.android.com.phyt.entity.SysMsg;

/**
 * Stores pushed system messages in the sys_msg table; recive_time is set by the database on insert.
 */
public class SysMsgDao extends SQLiteOpenHelper {
    private static final String TABLE = "sys_msg";
    private static SysMsgDao instance;

    private SysMsgDao(Context context) {
        super(context, "phyt.db", null, 1);
    }

    /**
     * Synchronized so two threads cannot create two helpers; it keeps the application context so
     * the singleton holds no activity.
     */
    public static synchronized SysMsgDao getInstance(Context context) {
        if (instance == null) {
            instance = new SysMsgDao(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // When an insert leaves recive_time out, it takes the local date and time in SQLite's
        // "YYYY-MM-DD HH:MM:SS" form.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT,"
                + " url TEXT, uid TEXT, type INTEGER, recive_time TEXT DEFAULT (datetime('now','localtime')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Keys are column names (title, content, url, uid, type); returns the new row id, or -1.
     */
    public long insert(HashMap<String, Object> data) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            // Every value is stored as its string form. The INTEGER affinity of type turns numeric
            // text such as "3" back into an integer, and null stays null.
            values.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * All messages, newest first.
     */
    public List<SysMsg> queryAll() {
        List<SysMsg> list = new ArrayList<>();
        // Ordering by descending _id puts the latest insert first, since AUTOINCREMENT ids only
        // grow.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                SysMsg msg = new SysMsg();
                msg.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                msg.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                msg.setContent(cursor.getString(cursor.getColumnIndex("content")));
                msg.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                msg.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                msg.setType(cursor.getInt(cursor.getColumnIndex("type")));
                msg.setRecive_time(cursor.getString(cursor.getColumnIndex("recive_time")));
                list.add(msg);
            }
        } finally {
            // Closing in finally frees the cursor even if a column read throws.
            cursor.close();
        }
        return list;
    }

    /**
     * Deletes the rows with the given _id values; returns the number deleted.
     */
    public int deleteByIds(List<Integer> ids) {
        // An empty list returns early, because "_id IN ()" would not be valid SQL.
        if (ids.isEmpty()) return 0;
        StringBuilder where = new StringBuilder("_id IN (");
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            // Example: ids [4, 9] give "_id IN (?,?)" with the arguments "4" and "9", so ids are
            // bound and never spliced into the SQL.
            args[i] = String.valueOf(ids.get(i));
        }
        return getWritableDatabase().delete(TABLE, where.append(")").toString(), args);
    }
}
