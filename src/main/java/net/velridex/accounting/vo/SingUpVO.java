/*
 * Holds one sign-in day: a date kept as a string and two int flags whose meaning callers decide.
 */
package net.velridex.accounting.vo;

/**
 * 签到日期
 */

public class SingUpVO {
    private String SingDate;
    /**
     * No range check is made; any int is stored.
     */
    private int IsSign;
    private int IconSign;

    public String getSingDate() {
        return SingDate;
    }

    public void setSingDate(String singDate) {
        SingDate = singDate;
    }

    public int getIsSign() {
        return IsSign;
    }

    public void setIsSign(int isSign) {
        IsSign = isSign;
    }

    public int getIconSign() {
        return IconSign;
    }

    public void setIconSign(int iconSign) {
        IconSign = iconSign;
    }


    /**
     * Leaves SingDate null and both int fields at 0.
     */
    public SingUpVO() {
    }

    public SingUpVO(String singDate, int isSign, int iconSign) {
        SingDate = singDate;
        IsSign = isSign;
        IconSign = iconSign;
    }
}
