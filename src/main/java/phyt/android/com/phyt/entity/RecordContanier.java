/*
 * Wraps a single RecordList under data, which stays null until setData is called.
 */
package phyt.android.com.phyt.entity;

/**
 * 投资记录列表的包装
 */
@SuppressWarnings("unused")
public class RecordContanier  extends BaseEntity{
    private RecordList data;

    public RecordList getData() {
        return data;
    }

    public void setData(RecordList data) {
        this.data = data;
    }
}
