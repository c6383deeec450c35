/*
 * Groups Record rows with summary totals; setRows keeps the given list reference itself, so later
 * changes to that list show through getRows.
 */
package phyt.android.com.phyt.entity;

import java.util.List;

/**
 * 投资记录列表
 */
@SuppressWarnings("unused")
public class RecordList extends BaseEntity{
    private List<Record> rows;
    /**
     * total is a float while the money totals are Strings; none of them is recalculated from rows,
     * so they can disagree with the list contents.
     */
    private float total;
    private String totalInvestMoney;
    private String totalReceivedRetain;
    private String totalRetain;

    public List<Record> getRows() {
        return rows;
    }

    public float getTotal() {
        return total;
    }

    public String getTotalInvestMoney() {
        return totalInvestMoney;
    }

    public String getTotalReceivedRetain() {
        return totalReceivedRetain;
    }

    public String getTotalRetain() {
        return totalRetain;
    }

    public void setRows(List<Record> rows) {
        this.rows = rows;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setTotalInvestMoney(String totalInvestMoney) {
        this.totalInvestMoney = totalInvestMoney;
    }

    public void setTotalReceivedRetain(String totalReceivedRetain) {
        this.totalReceivedRetain = totalReceivedRetain;
    }

    public void setTotalRetain(String totalRetain) {
        this.totalRetain = totalRetain;
    }
}
