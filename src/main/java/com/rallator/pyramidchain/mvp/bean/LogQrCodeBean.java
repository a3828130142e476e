/*
 * Carries the data of a log QR code: an application name, a company block (entName, icpNum,
 * networkNum) and a user block (zCode, flag). Each block is kept twice, as a raw string in
 * LogCompanyListVo or LogUserVo and as flattened fields; nothing here keeps the two copies in
 * step. Every field is a String, so the whole bean serializes through Serializable.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;

public class LogQrCodeBean implements Serializable{




    /**
     * logCompanyListVo : {"networkNum":"OL111111","entName":"测试数据","icpNum":"ICP1111111"}
     * logUserVo : {"zCode":"334c96f969c54ea9ba4be27b5cb30207","flag":"1"}
     * applicationName : 测试1
     */

    private String LogCompanyListVo;
    /**
     * Holds the logUserVo block as one raw string, apart from zCode and flag.
     */
    private String LogUserVo;
    private String applicationName;



    /**
     * zCode and flag mirror the keys inside the logUserVo sample; flag is text such as "1", not a
     * number.
     */
    private String zCode;
    private String flag;

    /**
     * The accessor pair is spelled with a capital Z, unlike the field.
     */
    public String getZCode() {
        return zCode;
    }

    public void setZCode(String zCode) {
        this.zCode = zCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * entName, icpNum and networkNum mirror the keys inside the logCompanyListVo sample.
     */
    private String entName;
    private String icpNum;
    private String networkNum;

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getIcpNum() {
        return icpNum;
    }

    public void setIcpNum(String icpNum) {
        this.icpNum = icpNum;
    }

    public String getNetworkNum() {
        return networkNum;
    }

    public void setNetworkNum(String networkNum) {
        this.networkNum = networkNum;
    }

    public String getLogUserVo() {
        return LogUserVo;
    }

    public void setLogUserVo(String LogUserVo) {
        this.LogUserVo = LogUserVo;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getLogCompanyListVo() {
        return LogCompanyListVo;
    }

    public void setLogCompanyListVo(String LogCompanyListVo) {
        this.LogCompanyListVo = LogCompanyListVo;
    }

}
