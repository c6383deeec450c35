/*
 * Plain holder for one system message. It is filled either by SysMsgDao.queryAll from a row or
 * field by field from a push. _id and recive_time only exist once the row is stored.
 */
package phyt.android.com.phyt.entity;

/**
 * 系统消息: a pushed message (parsed from the push extras) or a row of SysMsgDao.
 * delete only marks the row for deletion in the message list.
 */
public class SysMsg {
    private int _id;
    private String title;
    private String content;
    private String url;
    private String uid;
    private int type;
    /**
     * When read through SysMsgDao, this is text in SQLite's local "YYYY-MM-DD HH:MM:SS" form.
     */
    private String recive_time;
    /**
     * Has no column in sys_msg, so every object built by queryAll starts with false and a mark is
     * lost when the list is reloaded.
     */
    private boolean delete;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRecive_time() {
        return recive_time;
    }

    public void setRecive_time(String recive_time) {
        this.recive_time = recive_time;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
