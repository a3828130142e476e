/*
 * Describes one company offered at login: id, name, licence number and image address, address, the
 * user's role type, and the main person's name and card number, all read-only. Only openstate and
 * contentcode can be written.
 */
package com.rallator.pyramidchain.mvp.bean;

/**
 * A company the user may log in for. openstate and contentcode are set by the app for the chosen row.
 */
public class LogCompanyListVoBean {
    private String companyId;
    private String companyName;
    private String license;
    private String licenseUrl;
    private String companyAddress;
    private String belongRoleType;
    private String mainName;
    private String mainCardNo;
    /**
     * This defaults to false, so every row starts closed. The class does not keep other rows
     * closed when one is opened.
     */
    private boolean openstate;
    /**
     * contentcode has a setter but no getter.
     */
    private String contentcode;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLicense() {
        return license;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getBelongRoleType() {
        return belongRoleType;
    }

    public String getMainName() {
        return mainName;
    }

    public String getMainCardNo() {
        return mainCardNo;
    }

    public boolean isOpenstate() {
        return openstate;
    }

    public void setOpenstate(boolean openstate) {
        this.openstate = openstate;
    }

    public void setContentcode(String contentcode) {
        this.contentcode = contentcode;
    }
}
