/*
 * Carries the same kind of contract call parameters as ConBean, plus thirdLicense, as public
 * fields with no logic.
 */
package com.rallator.pyramidchain.mvp.bean;

import com.rallator.pyramidchain.mvp.presenter.ParamMap;

public class ConBeanNew {
    public String callBackUrl ;
    public String methodName;//contractSignCallback
    public String isIdentityFile ;
    public String serviceItemCode;
    public String accessSource ;
    public String applicationPlanId;
    public String appId ;
    public String bizId ;
    public String bizType ;
    public String hash ;
    public String contractId ;
    public String contractNumber ;
    public String thirdLicense;

    /**
     * paramMap has the ParamMap type here, where ConBean keeps it as a single String.
     */
    public ParamMap paramMap;

    public String callBackFlag;
}
