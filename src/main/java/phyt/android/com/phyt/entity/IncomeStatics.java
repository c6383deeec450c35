/*
 * Income summary reply. The four amounts stay strings as received, so any arithmetic needs them
 * parsed first, and there are no setters.
 */
package phyt.android.com.phyt.entity;

/**
 * 收益统计; the amounts are decimal strings.
 */
public class IncomeStatics extends BaseEntity {
    private String deductedReward;
    private String profitingRetain;
    private String receivedRetain;
    private String virtualRetain;

    public String getDeductedReward() {
        return deductedReward;
    }

    public String getProfitingRetain() {
        return profitingRetain;
    }

    public String getReceivedRetain() {
        return receivedRetain;
    }

    public String getVirtualRetain() {
        return virtualRetain;
    }
}
