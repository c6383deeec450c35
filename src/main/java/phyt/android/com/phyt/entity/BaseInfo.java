/*
 * Reply with the user's vip level, score text and status code; beyond BaseEntity's setters it is
 * read-only.
 */
package phyt.android.com.phyt.entity;

/**
 * 用户基本信息; also the data of VirtualAccount, where status 0 marks an active new-user account.
 */
public class BaseInfo extends BaseEntity {
    private int vip;
    private String score;
    private int status;

    public int getVip() {
        return vip;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }
}
