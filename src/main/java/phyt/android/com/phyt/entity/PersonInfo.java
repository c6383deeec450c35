/*
 * Verification status reply. Identity, bank card and mobile each pair an isChecked flag with their
 * details: real name, bank number and bank name, or telephone. Values come only from deserializing
 * the reply.
 */
package phyt.android.com.phyt.entity;

/**
 * 个人认证信息; the isChecked* flags are 0 when not done.
 */
public class PersonInfo extends BaseEntity {
    private int isCheckedIdentification;
    private String realName;
    private int isCheckedBankCard;
    private String bankNo;
    private String bankName;
    private int isCheckedMobile;
    private String telephone;

    public int getIsCheckedIdentification() {
        return isCheckedIdentification;
    }

    public String getRealName() {
        return realName;
    }

    public int getIsCheckedBankCard() {
        return isCheckedBankCard;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public int getIsCheckedMobile() {
        return isCheckedMobile;
    }

    public String getTelephone() {
        return telephone;
    }
}
