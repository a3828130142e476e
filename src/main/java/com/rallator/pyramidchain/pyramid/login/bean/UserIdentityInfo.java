/*
 * Holds six String properties for a user's identity: work card status, the goverEnt id, name and
 * level, entExistStatus and a region code. Each setter stores its argument unchanged and each
 * getter returns whatever was last stored, with no checks or conversion in between.
 */
package com.rallator.pyramidchain.pyramid.login.bean;

public class UserIdentityInfo {
    /**
     * All six fields start as null and stay null until their setter runs, so callers reading a
     * partly filled object must expect nulls.
     */
    private String workCardStatus;
    private String goverEntId;
    private String goverEntName;
    private String goverEntLevel;
    private String entExistStatus;
    private String regionCode;

    public String getWorkCardStatus() {
        return workCardStatus;
    }

    public void setWorkCardStatus(String workCardStatus) {
        this.workCardStatus = workCardStatus;
    }

    public String getGoverEntId() {
        return goverEntId;
    }

    public void setGoverEntId(String goverEntId) {
        this.goverEntId = goverEntId;
    }

    public String getGoverEntName() {
        return goverEntName;
    }

    public void setGoverEntName(String goverEntName) {
        this.goverEntName = goverEntName;
    }

    public String getGoverEntLevel() {
        return goverEntLevel;
    }

    public void setGoverEntLevel(String goverEntLevel) {
        this.goverEntLevel = goverEntLevel;
    }

    public String getEntExistStatus() {
        return entExistStatus;
    }

    public void setEntExistStatus(String entExistStatus) {
        this.entExistStatus = entExistStatus;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
