/*
 * Holds the details of one scan verification result as plain mutable fields, each read and written
 * through its own getter and setter with no checks or conversion. Implementing Serializable lets
 * an instance be put into an Intent extra or Bundle as one object.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import java.io.Serializable;

/**
 * There is no constructor taking arguments, so an instance starts empty and is filled one setter
 * at a time.
 */
public class ScanResultBean implements Serializable {


    /**
     * Birth and validity dates are kept as raw text, so any parsing or format checking happens
     * wherever the value is read.
     */
    private String birthTime;
    private String name;
    private String nation;
    private String addr;
    private String office;
    /**
     * The only numeric field; it reads 0 until setCreateTime is called, while every String field
     * reads null until set.
     */
    private long createTime;
    /**
     * Image addresses are stored as given; nothing here fetches or validates them.
     */
    private String backUrl;
    private String sex;
    private String code;
    private String validTime;
    private String frontUrl;
    private String cardFaceUrl;
    /**
     * The three face image fields are independent, so any of them can stay null while the others
     * are set.
     */
    private String firstFaceUrl;
    private String secondFaceUrl;
    private String thirdlyFaceUrl;
    private String phone;


    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }


    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    public String getCardFaceUrl() {
        return cardFaceUrl;
    }

    public void setCardFaceUrl(String cardFaceUrl) {
        this.cardFaceUrl = cardFaceUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFirstFaceUrl() {
        return firstFaceUrl;
    }

    public void setFirstFaceUrl(String firstFaceUrl) {
        this.firstFaceUrl = firstFaceUrl;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getSecondFaceUrl() {
        return secondFaceUrl;
    }

    public void setSecondFaceUrl(String secondFaceUrl) {
        this.secondFaceUrl = secondFaceUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getThirdlyFaceUrl() {
        return thirdlyFaceUrl;
    }

    public void setThirdlyFaceUrl(String thirdlyFaceUrl) {
        this.thirdlyFaceUrl = thirdlyFaceUrl;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
