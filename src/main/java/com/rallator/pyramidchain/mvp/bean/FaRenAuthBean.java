/*
 * Wraps a response with a type, a numeric code, a message and a DataBean payload that covers
 * company details, paging, charge information and a list of charge schemes. Only the groups a
 * given response fills are set; the rest stay null or 0.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.util.List;

public class FaRenAuthBean {
    /**
     * type flags an error as its comment says; nothing here fills data, so check it for null
     * before reading any of its fields.
     */
    public String type;//error出错
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String companyId;
        public String legalName;
        public String legalCard;
        public String license;
        public String entName;
        public String setupDate;
        public String businessPeriod;
        public String businessScope;
        public String address;
        public String chainCreateTime;
        public String status;
        public String registeredCapital;
        public String message;
        public String pageNum;
        public String pageSize;
        public String pages;
        public int total;
        public String nextPage;
        public String prePage;
        public String createDate;
        public String operationAddress;
        public String businessLicenseUrl;
        public String entId;
        public String updateDate;
        public String type;
        public String saveCode;
        public String txId;
        public String userId;
        public String orderId;
        /*缴费*/
        public String chargeMode;
        public String chargeNumber;
        public String chargeAmountDesc;
        public String chargePayTime;
        public String chargeDueTime;
        public String chargeComNo;
        public String chargeComStatus;
        public String chargeSchemeName;
        /**
         * list holds the charge schemes and is null until set, so iterate only after a null check.
         */
        public List<ListBean> list;

        public static class ListBean {
            public String chargeSchemeId;
            public String schemeName;
            public String chargeMode;//chargeMode == 2不用缴费，1单独缴费

            public String status;
            public String remark;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
            public String delFlag;
            public String endTime;
            public String startTime;
            public String chargeRuleType;//为1，第一个单选，1-3个月，freeLength为3
            public String freeLength;
            public String chargeAmount;
            /**
             * limitNum is an int and reads 0 when unset.
             */
            public int limitNum;
            /**
             * fenshu starts as "1" rather than null, so an untouched scheme already counts one
             * copy; isSe starts false.
             */
            public String fenshu="1";//份数
            public boolean isSe;
        }
    }
}
