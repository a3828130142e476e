/*
 * Plain mutable holder with a getter and a setter for each of its twelve String fields. Every
 * field starts null, nothing is checked or parsed, and dates, the ID number and the URLs are all
 * kept exactly as the strings that were set.
 */
package com.rallator.pyramidchain.pyramid.login.bean;

import java.io.Serializable;

/**
 * ID-card data read by OCR (front and back) plus the phone and device id of the registering user;
 * fontUrl and reverseUrl are the uploaded photos of the two sides. Serializable, passed as "card_info".
 */
public class PersonalCardBean implements Serializable {
    private String name;
    /**
     * Gender is held as free text, not as an enum, so callers compare strings.
     */
    private String gender;
    private String ethnic;
    /**
     * The birthday is stored unparsed, and no date format is enforced here.
     */
    private String birthday;
    private String address;
    /**
     * The ID number is a String, so leading zeros and letters are kept exactly as given.
     */
    private String idNumber;
    private String issueAuthority;
    /**
     * The validity date, like the birthday, is an unparsed string.
     */
    private String inDate;
    private String phone;
    /**
     * This is the device id of the registering user, stored with the card data so both travel
     * together under "card_info".
     */
    private String meid;
    private String fontUrl;
    private String reverseUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMeid() {
        return meid;
    }

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public String getReverseUrl() {
        return reverseUrl;
    }

    public void setReverseUrl(String reverseUrl) {
        this.reverseUrl = reverseUrl;
    }
}
