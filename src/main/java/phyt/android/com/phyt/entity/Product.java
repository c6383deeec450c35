/*
 * Holds one product as plain mutable state. Each private field is written only through its setter
 * and read back unchanged through its getter, with no validation, conversion or derived values, so
 * every field keeps its Java default (0, 0.0 or null) until set. The class extends BaseEntity, and
 * its SuppressWarnings annotation only silences unused-member warnings.
 */
package phyt.android.com.phyt.entity;

/**
 * 产品实体
 */
@SuppressWarnings("unused")
public class Product extends BaseEntity{
    /**
     * Money values are binary doubles, so a decimal amount such as 0.1 is stored approximately;
     * nothing here rounds them or ties amount to raisedAmount.
     */
    private double amount;          //总金额
    private int autoInvest;
    private int conDeadline;        //合同期限
    private String conSn;           //合同号
    /**
     * countDownSecond is stored as given; this class never decrements it or compares it with
     * stime.
     */
    private int countDownSecond;    //倒计时
    /**
     * deadlineStr is text kept alongside the numeric period and conDeadline, and nothing here
     * formats one from the others.
     */
    private String deadlineStr;     //期限
    private int enterId;
    private int f1;
    private int flag;
    /**
     * id is a String while pid is a separate int; the class keeps them independently and never
     * checks that they agree.
     */
    private String id;
    private int loanType;           //投资类型
    private int origiPtime;
    private int period;             //期限
    private int pid;                //产品id
    private double raisedAmount;
    private int randNum;
    /**
     * rate is a double but reward is a float, so the two hold different precision; setters copy
     * whatever number they are given, negatives included.
     */
    private double rate;            //利率
    private int refundType;         //还款方式
    private float reward;
    private int sectionType;
    private int sort;
    /**
     * status is a bare int with no constants or range checks in this class, so any int is
     * accepted.
     */
    private int status;
    /**
     * stime is the only long field, so a value past the int range, such as 2147483648, is held
     * without overflow.
     */
    private long stime;             //开标时间
    private String title;           //产品名称

    public double getAmount() {
        return amount;
    }

    public int getAutoInvest() {
        return autoInvest;
    }

    public int getConDeadline() {
        return conDeadline;
    }

    public String getConSn() {
        return conSn;
    }

    public int getCountDownSecond() {
        return countDownSecond;
    }

    public String getDeadlineStr() {
        return deadlineStr;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getF1() {
        return f1;
    }

    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public int getLoanType() {
        return loanType;
    }

    public int getOrigiPtime() {
        return origiPtime;
    }

    public int getPeriod() {
        return period;
    }

    public int getPid() {
        return pid;
    }

    public double getRaisedAmount() {
        return raisedAmount;
    }

    public int getRandNum() {
        return randNum;
    }

    public double getRate() {
        return rate;
    }

    public int getRefundType() {
        return refundType;
    }

    public float getReward() {
        return reward;
    }

    public int getSectionType() {
        return sectionType;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public long getStime() {
        return stime;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAutoInvest(int autoInvest) {
        this.autoInvest = autoInvest;
    }

    public void setConDeadline(int conDeadline) {
        this.conDeadline = conDeadline;
    }

    public void setConSn(String conSn) {
        this.conSn = conSn;
    }

    public void setCountDownSecond(int countDownSecond) {
        this.countDownSecond = countDownSecond;
    }

    public void setDeadlineStr(String deadlineStr) {
        this.deadlineStr = deadlineStr;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setF1(int f1) {
        this.f1 = f1;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public void setOrigiPtime(int origiPtime) {
        this.origiPtime = origiPtime;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRaisedAmount(double raisedAmount) {
        this.raisedAmount = raisedAmount;
    }

    public void setRandNum(int randNum) {
        this.randNum = randNum;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStime(long stime) {
        this.stime = stime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
