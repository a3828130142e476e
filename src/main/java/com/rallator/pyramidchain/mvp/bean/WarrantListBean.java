/*
 * Carries one page of authorisations as read from a reply: the page number and its rows, where
 * every row keeps each value, dates and status included, as text for callers to parse.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of authorisations. status "3" is a revoked one. createDate, startTime and endTime are
 * millisecond timestamps as text.
 */
public class WarrantListBean {
    /**
     * Page number, kept as text like every other value here.
     */
    private String pageNum;
    /**
     * Rows of this page; null when the reply carried no list, since Gson leaves absent fields
     * unset.
     */
    private List<ListBean> list;

    public String getPageNum() {
        return pageNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so a whole row can be put into a Bundle or Intent extra as one value.
     */
    public static class ListBean implements Serializable {
        private String authId;
        private String authName;
        private String authCompany;
        private String delegateeId;
        private String delegateeName;
        private String identity;
        private String status;
        private String matter;
        private String remarks;
        private String createDate;
        private String startTime;
        private String endTime;

        public String getAuthId() {
            return authId;
        }

        public String getAuthName() {
            return authName;
        }

        public String getAuthCompany() {
            return authCompany;
        }

        public String getDelegateeId() {
            return delegateeId;
        }

        public String getDelegateeName() {
            return delegateeName;
        }

        public String getIdentity() {
            return identity;
        }

        public String getStatus() {
            return status;
        }

        public String getMatter() {
            return matter;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
