/*
 * Models one page of the user's records. A single ListBean type serves every record kind, so any
 * field a given record does not carry stays null, or 0 for the numeric ones. Login fields
 * (application, company names and URLs, ICP number, loginType) sit beside verification fields
 * (verifier, belong and show values) and authorisation fields (authName, delegatee, identity,
 * status, remarks, dates). Only userId is public. Everything else is read through getters, and
 * nothing in the class can change those values.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of the user's records (logins, verifications, authorisations). loginType and certType are 1
 * for APP / real-name; createTime, createDate and time are millisecond timestamps, startTime and
 * endTime the same as text (null when not set).
 */
public class LoginRecordBean {
    private String pageNum;
    private List<ListBean> list;

    public String getPageNum() {
        return pageNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * userId is public while the rest are private, so it can be read or overwritten directly
         * without an accessor.
         */
        public String userId;
        private String checkId;
        private String applicationName;
        private String accessCompanyName;
        private String companyName;
        private String companyUrl;
        private String coverUrl;
        private String icpNum;
        /**
         * Primitive ints default to 0, so a record without these fields reads 0, not 1. A test for
         * == 1 therefore treats it as neither APP nor real-name.
         */
        private int loginType;
        private int certType;
        private String matter;
        private String verifyName;
        private String belongName;
        private String belongCode;
        private String sceneType;
        private String showName;
        private String showCode;
        private String showPhone;
        private String authName;
        private String authCompany;
        private String delegateeName;
        private String delegateeCard;
        private String identity;
        private String status;
        private String remarks;
        private String cardNo;
        private String phone;
        private String username;
        /**
         * These three timestamps are longs that read 0 when absent, and 0 is indistinguishable
         * from an explicit zero.
         */
        private long createTime;
        private long createDate;
        private long time;
        /**
         * startTime and endTime are text and may be null, so they need a null check before
         * parsing. For example, Long.parseLong(null) throws NumberFormatException.
         */
        private String startTime;
        private String endTime;

        public String getCheckId() {
            return checkId;
        }

        public String getApplicationName() {
            return applicationName;
        }

        public String getAccessCompanyName() {
            return accessCompanyName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyUrl() {
            return companyUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIcpNum() {
            return icpNum;
        }

        public int getLoginType() {
            return loginType;
        }

        public int getCertType() {
            return certType;
        }

        public String getMatter() {
            return matter;
        }

        public String getVerifyName() {
            return verifyName;
        }

        public String getBelongName() {
            return belongName;
        }

        public String getBelongCode() {
            return belongCode;
        }

        public String getSceneType() {
            return sceneType;
        }

        public String getShowName() {
            return showName;
        }

        public String getShowCode() {
            return showCode;
        }

        public String getShowPhone() {
            return showPhone;
        }

        public String getAuthName() {
            return authName;
        }

        public String getAuthCompany() {
            return authCompany;
        }

        public String getDelegateeName() {
            return delegateeName;
        }

        public String getDelegateeCard() {
            return delegateeCard;
        }

        public String getIdentity() {
            return identity;
        }

        public String getStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getCreateDate() {
            return createDate;
        }

        public long getTime() {
            return time;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
