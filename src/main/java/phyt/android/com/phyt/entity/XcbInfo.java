/*
 * Holds one account summary as plain mutable state: every amount, rate and income is a String,
 * only isRedeem and isReply are ints, and each setter stores its argument unchanged for the
 * matching getter. Nothing here parses, sums or checks the strings, so callers must convert them
 * before any arithmetic.
 */
package phyt.android.com.phyt.entity;

@SuppressWarnings("unused")
public class XcbInfo extends BaseEntity {

    /**
     * availableMoneyLeft is not derived from money or from the confirmed and unconfirmed amounts;
     * each field is set independently and may disagree with the rest.
     */
    private String availableMoneyLeft;
    private String confirmHotMoney;
    private String confirmRechargeMoney;
    /**
     * isRedeem and isReply are ints rather than booleans, so any int value is accepted and this
     * class gives 0 or 1 no fixed meaning.
     */
    private int isRedeem;
    private int isReply;
    /**
     * rate is text here, unlike the numeric rate in Product and Record, so it can carry any format
     * the sender uses.
     */
    private String rate;
    private String money;
    private String sumIncome;
    private String todayIncome;
    private String tenThousandIncome;
    private String unconfirmHotMoney;
    private String unconfirmRechargeMoney;

    public String getAvailableMoneyLeft() {
        return availableMoneyLeft;
    }

    public String getConfirmHotMoney() {
        return confirmHotMoney;
    }

    public String getConfirmRechargeMoney() {
        return confirmRechargeMoney;
    }

    public int getIsRedeem() {
        return isRedeem;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getMoney() {
        return money;
    }

    public String getRate() {
        return rate;
    }

    public String getSumIncome() {
        return sumIncome;
    }

    public String getTenThousandIncome() {
        return tenThousandIncome;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getUnconfirmHotMoney() {
        return unconfirmHotMoney;
    }

    public String getUnconfirmRechargeMoney() {
        return unconfirmRechargeMoney;
    }

    public void setAvailableMoneyLeft(String availableMoneyLeft) {
        this.availableMoneyLeft = availableMoneyLeft;
    }

    public void setConfirmHotMoney(String confirmHotMoney) {
        this.confirmHotMoney = confirmHotMoney;
    }

    public void setConfirmRechargeMoney(String confirmRechargeMoney) {
        this.confirmRechargeMoney = confirmRechargeMoney;
    }

    public void setIsRedeem(int isRedeem) {
        this.isRedeem = isRedeem;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSumIncome(String sumIncome) {
        this.sumIncome = sumIncome;
    }

    public void setTenThousandIncome(String tenThousandIncome) {
        this.tenThousandIncome = tenThousandIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public void setUnconfirmHotMoney(String unconfirmHotMoney) {
        this.unconfirmHotMoney = unconfirmHotMoney;
    }

    public void setUnconfirmRechargeMoney(String unconfirmRechargeMoney) {
        this.unconfirmRechargeMoney = unconfirmRechargeMoney;
    }
}
