/*
 * Holds the business-licence values in the field names the web page gets: name, uscc, type,
 * address, scope, establishment date, end time, legal person, registered capital and licence
 * photo. Only name, uscc and type have getters. The other seven can be written but not read back
 * here, so their values leave the object only when it is turned into JSON.
 */
package com.rallator.pyramidchain.mvp.bean;

/**
 * Business-licence data sent to the web page as JSON; filled from the OCR result (BusinessBean).
 */
public class LeggBean {
    private String name;
    private String uscc;
    private String type;
    private String address;
    private String businessScope;
    private String dateEstablishment;
    /**
     * endTime is plain text. No date format is checked or parsed here.
     */
    private String endTime;
    private String legalperson;
    private String registeredCapital;
    private String licensephoto;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUscc() {
        return uscc;
    }

    public void setUscc(String uscc) {
        this.uscc = uscc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setDateEstablishment(String dateEstablishment) {
        this.dateEstablishment = dateEstablishment;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLegalperson(String legalperson) {
        this.legalperson = legalperson;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public void setLicensephoto(String licensephoto) {
        this.licensephoto = licensephoto;
    }
}
