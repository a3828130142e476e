/*
 * Holds a personal certificate's real name, card number, phone, transaction id and validity term
 * as text, all read-only. time is a long, so a missing value reads as 0.
 */
package com.rallator.pyramidchain.mvp.bean;

/**
 * Personal certificate. time is a millisecond timestamp.
 */
public class PersonliceBean {
    private String realName;
    private String realCardNo;
    private String phone;
    private String txId;
    private String validityTerm;
    private long time;

    public String getRealName() {
        return realName;
    }

    public String getRealCardNo() {
        return realCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getTxId() {
        return txId;
    }

    public String getValidityTerm() {
        return validityTerm;
    }

    public long getTime() {
        return time;
    }
}
