/*
 * Base of the parsed replies: the state code and message that every reply type inherits.
 */
package phyt.android.com.phyt.entity;

/**
 * Common part of the server replies: state (0 = ok for most calls) and msg.
 */
public class BaseEntity {
    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
