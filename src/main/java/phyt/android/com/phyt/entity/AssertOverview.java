/*
 * Asset summary reply that carries the account amounts as floats next to BaseEntity's state and
 * msg. It has no setters, so its values come only from deserializing the reply.
 */
package phyt.android.com.phyt.entity;

/**
 * 资产总览
 */
public class AssertOverview extends BaseEntity {
    private float accountBalance;
    private float rewardMoney;
    private float earning;
    private float moneyWithdraw;
    private float overdue;
    private float xcbTotalMoney;

    public float getAccountBalance() {
        return accountBalance;
    }

    public float getRewardMoney() {
        return rewardMoney;
    }

    public float getEarning() {
        return earning;
    }

    public float getMoneyWithdraw() {
        return moneyWithdraw;
    }

    public float getOverdue() {
        return overdue;
    }

    public float getXcbTotalMoney() {
        return xcbTotalMoney;
    }
}
