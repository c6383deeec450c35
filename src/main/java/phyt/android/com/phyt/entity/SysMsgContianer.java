/*
 * Holds a list of SysMsg. The only constructor takes the list and stores the reference as given,
 * null included.
 */
package phyt.android.com.phyt.entity;

import java.util.List;

/**
 * 系统消息列表
 */
@SuppressWarnings("unused")
public class SysMsgContianer extends BaseEntity {
    private List<SysMsg> sysMsgs;

    public SysMsgContianer(List<SysMsg> sysMsgs) {
        this.sysMsgs = sysMsgs;
    }

    public List<SysMsg> getSysMsgs() {
        return sysMsgs;
    }

    public void setSysMsgs(List<SysMsg> sysMsgs) {
        this.sysMsgs = sysMsgs;
    }
}
