/*
 * Groups request parameters for a contract or signing call as public String fields, all null until
 * assigned.
 */
package com.rallator.pyramidchain.mvp.bean;

public class ConBean {
    public String isIdentityFile;
    public String methodName;
    public String callBackFlag;
    public String callBackUrl;
    public String accessSource;
    public String applicationPlanId;
    public String appId;
    public String batchSealCallBack;
    public String bizId;
    public String bizType;
    /**
     * Here paramMap is one plain String, unlike the typed map in ConBeanNew.
     */
    public String paramMap;//serverName,plainText
    public String hash;
    public String serviceItemCode;
    public String contractNumber;//合同编号
    public String contractId;
}
