/*
 * Holds one investment record as plain mutable state behind getter and setter pairs that copy
 * values in and out with no checks; RecordList collects these in its rows list. Fields keep their
 * Java defaults (0, 0.0f or null) until set.
 */
package phyt.android.com.phyt.entity;

/**
 * 投资记录实体
 */
@SuppressWarnings("unused")
public class Record extends BaseEntity {
    private String conSn;           //合同号
    /**
     * deadline is an int, unlike Product's deadlineStr text, and this class fixes no unit for it.
     */
    private int deadline;           //周期
    /**
     * investMoney and investTime are Strings, not numbers or dates, so any text is accepted and
     * callers must parse them before doing arithmetic or ordering.
     */
    private String investMoney;     //投资金额
    private String investTime;      //投资时间
    private int loanId;
    private int loanType;           //产品类型
    /**
     * profitingRetain, receivedRetain, refundRetain and totalRetain are independent Strings;
     * totalRetain is not computed from the others.
     */
    private String profitingRetain;
    /**
     * rate is a float here while Product keeps rate as a double, so a value copied from Product
     * into Record may lose precision.
     */
    private float rate;             //利率
    private String receivedRetain;
    private String refundRetain;
    private int refundType;         //还款类型
    private String sn;
    private int status;
    private String totalRetain;

    public String getConSn() {
        return conSn;
    }

    public int getDeadline() {
        return deadline;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public String getInvestTime() {
        return investTime;
    }

    public int getLoanId() {
        return loanId;
    }

    public int getLoanType() {
        return loanType;
    }

    public String getProfitingRetain() {
        return profitingRetain;
    }

    public float getRate() {
        return rate;
    }

    public String getReceivedRetain() {
        return receivedRetain;
    }

    public String getRefundRetain() {
        return refundRetain;
    }

    public int getRefundType() {
        return refundType;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalRetain() {
        return totalRetain;
    }

    public void setConSn(String conSn) {
        this.conSn = conSn;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    public void setInvestTime(String investTime) {
        this.investTime = investTime;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public void setProfitingRetain(String profitingRetain) {
        this.profitingRetain = profitingRetain;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setReceivedRetain(String receivedRetain) {
        this.receivedRetain = receivedRetain;
    }

    public void setRefundRetain(String refundRetain) {
        this.refundRetain = refundRetain;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalRetain(String totalRetain) {
        this.totalRetain = totalRetain;
    }
}
