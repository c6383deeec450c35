/*
 * Wraps one BaseInfo under data, null until setData is called.
 */
package phyt.android.com.phyt.entity;

/**
 * 获取虚拟账户
 */

public class VirtualAccount extends BaseEntity {
    private BaseInfo data;

    public BaseInfo getData() {
        return data;
    }

    public void setData(BaseInfo data) {
        this.data = data;
    }
}
