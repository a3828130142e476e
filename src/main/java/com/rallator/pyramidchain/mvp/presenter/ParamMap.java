/*
 * A plain holder of request parameters as public, mutable fields, with no constructor or logic.
 * Every String starts as null and secret starts as 0. contractListJson carries a list of the
 * nested ContractBean, which repeats a subset of the same fields for each contract.
 */
package com.rallator.pyramidchain.mvp.presenter;

import java.util.ArrayList;

public class ParamMap {
    public String appId;
    /**
     * A primitive long, unlike the other fields, so an unset secret reads as 0 rather than null
     * and cannot be told apart from a real zero.
     */
    public long secret;
    public String key;
    public String code;
    public String type;
    public String showType;
    public String status;
    public String imgUrl;
    public String hash;
    public String fileName;
    public String aesKey;
    public String itemAesKey;
    public String isIdentityFile;
    public String userType;
    public String name;
    public String meid;
    public String serviceItemCode;
    public String accessSource;
    public String phone;
    public String userFlag;
    public String bizId; // 商户订单号
    public String signRetR;
    public String signRetS;
    public String signCallBack;
    public String companyAddress; // 公司地址
    public String companyName; // 公司名称
    public String notaryId;

    /**
     * mainCardNo and signUserCardNo carry the same comment but are separate fields, and setting
     * one leaves the other unchanged.
     */
    public String mainCardNo;  // 授权人身份证号
    public String mainName;  // 授权人名称

    public String contractId; // 合同ID
    public String contractNumber; // 合同编号


    public String loginType;  // 登录方式
    public String methodName;  // 请求接口

    public String sealSealId;  // 印章编码
    public String sealSite;    // 坐标

    public String sealUserCardNo; // 印章法人身份证号
    public String sealUserPhone; // 印章法人手机号
    public String sealUserName; // 印章法人姓名

    public String signUserCardNo; // 授权人身份证号

    public String manageCompanyId;
    public String manageId;
    public String identityFileAuthId;


    public String callBackUrl;
    public String callBackFlag;
    public String notaryType; // 公证类型
    public String authRecordId; // 授权记录ID

    public String useAddress;// 使用地点
    public String positionJson; // 位置

    public String applicationPlanId; // 方案ID

    public String notaryStartTime; // 公证开始时间
    public String notaryEndTime; // 公证结束时间
    public String notaryFileKey; // 公证文件key

    public String bizType;

    public String licenseUrl;

    public String license;
    public String thirdLicense;


    /**
     * Null until assigned; nothing here creates the list.
     */
    public ArrayList<ContractBean> contractListJson;

    /**
     * A non-static inner class, so Java code outside ParamMap must create it through an existing
     * instance (outer.new ContractBean()). Compared with the outer class it has no fileName,
     * sealSite, seal-user, signUserCardNo, notaryType, notary time or useAddress fields.
     */
    public class ContractBean {
        public String appId;
        /**
         * Same primitive default of 0 as the outer secret.
         */
        public long secret;
        public String key;
        public String code;
        public String type;
        public String showType;
        public String status;
        public String imgUrl;
        public String hash;
        public String aesKey;
        public String itemAesKey;
        public String isIdentityFile;
        public String userType;
        public String name;
        public String meid;
        public String serviceItemCode;
        public String accessSource;
        public String phone;
        public String userFlag;
        public String bizId; // 商户订单号
        public String signRetR;
        public String signRetS;
        public String signCallBack;
        public String companyAddress; // 公司地址
        public String companyName; // 公司名称
        public String notaryId;

        public String mainCardNo;  // 授权人身份证号
        public String mainName;  // 授权人名称

        public String contractId; // 合同ID
        public String contractNumber; // 合同编号


        public String loginType;  // 登录方式
        public String methodName;  // 请求接口

        public String sealSealId;  // 印章编码

        public String manageCompanyId;
        public String manageId;
        public String identityFileAuthId;
        public String notaryFileKey; // 公证文件key

        public String licenseUrl;
        public String license;
        public String thirdLicense;

        public String callBackUrl;
        public String callBackFlag;
        public String authRecordId; // 授权记录ID
        public String positionJson; // 位置
        public String applicationPlanId; // 方案ID
        public String bizType;
    }

}
