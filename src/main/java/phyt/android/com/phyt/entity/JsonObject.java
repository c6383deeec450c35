/*
 * Reply type shared by several calls, with fields for the login fail count, the user id and the
 * user name.
 */
package phyt.android.com.phyt.entity;

/**
 * Generic reply of the login, registration and gesture calls.
 */
public class JsonObject extends BaseEntity {
    private int loginFailCount;
    private String uid;
    private String uname;

    public int getLoginFailCount() {
        return loginFailCount;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }
}
