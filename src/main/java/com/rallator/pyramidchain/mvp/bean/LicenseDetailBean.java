/*
 * Holds the detail fields of one enterprise license: name, code, contact phone, type, registration
 * and validity times, registered capital, scope, entA, URL, office, pname and pcode, plus a
 * numeric nowDate. Each field has a plain getter and setter with no checks. Every field starts
 * null except nowDate, which starts at 0.
 */
package com.rallator.pyramidchain.mvp.bean;

public class LicenseDetailBean {
    private String name;
    private String code;
    private String corPhone;
    private String entType;
    /**
     * Registration and validity times are kept as text, so no date parsing or range check happens
     * here; any comparison must parse them first.
     */
    private String regTime;
    private String valTime;
    /**
     * Registered capital is also a String, so arithmetic on it needs parsing by the caller.
     */
    private String regCap;
    private String scope;
    private String entA;
    private String entUrl;
    /**
     * The only numeric field; as a primitive long it reads 0, not null, when the source leaves it
     * out.
     */
    private long nowDate;
    private String office;
    private String pname;
    private String pcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCorPhone() {
        return corPhone;
    }

    public void setCorPhone(String corPhone) {
        this.corPhone = corPhone;
    }

    public String getEntType() {
        return entType;
    }

    public void setEntType(String entType) {
        this.entType = entType;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getValTime() {
        return valTime;
    }

    public void setValTime(String valTime) {
        this.valTime = valTime;
    }

    public String getRegCap() {
        return regCap;
    }

    public void setRegCap(String regCap) {
        this.regCap = regCap;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getEntA() {
        return entA;
    }

    public void setEntA(String entA) {
        this.entA = entA;
    }

    public String getEntUrl() {
        return entUrl;
    }

    public void setEntUrl(String entUrl) {
        this.entUrl = entUrl;
    }

    public long getNowDate() {
        return nowDate;
    }

    public void setNowDate(long nowDate) {
        this.nowDate = nowDate;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
