/*
 * Plain public fields with no logic; any value not set stays null.
 */
package com.rallator.pyramidchain.mvp.bean;

/**
 * 为了匹配电子名片公司信息
 */
public class LogComVoBean {

    public String companyName;
    public String type;
    // 企业logo地址
    public String licenseUrl;
    /**
     * 企业名称
     */
    public String license;
    public String serviceId;    // 0 电子名片 1企业版  2个人版
    public String qrCode;
    public String companyId;
    /**
     * time is the only numeric field and reads 0 until set; serviceId stays text even though its
     * codes are digits.
     */
    public long time;
    /**
     * 企业详细地址
     */
    public String companyAddress;
    public String mainName;
    public String belongRoleType;
    public String mainCardNo;//法人类型的身份证

}
