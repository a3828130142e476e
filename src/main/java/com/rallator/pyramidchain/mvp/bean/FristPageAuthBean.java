/*
 * Models an authorisation list. Each ListBean entry names who granted it, the company, who
 * received it, the matter and the period. CompanyBean groups entries under one company name. In an
 * entry, only authName and delegateeName can be changed after it is built, and the rest are
 * read-only. CompanyBean's fields are public and also have setters, so it can be filled and read
 * without getters.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.util.List;

/**
 * Authorisation list. startTime and endTime are millisecond timestamps.
 */
public class FristPageAuthBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String identity;
        private String empowerId;
        private String authCompany;
        private String cardNo;
        private String name;
        private String authName;
        private String delegateeName;
        private String matter;
        /**
         * As primitive longs, startTime and endTime read as 0 when no value was supplied, so the
         * getter alone cannot tell a missing time from an explicit 0.
         */
        private long startTime;
        private long endTime;
        private String corporateName;
        private String delegateeCard;
        private String delegateePhone;
        private String card;

        public String getIdentity() {
            return identity;
        }

        public String getEmpowerId() {
            return empowerId;
        }

        public String getAuthCompany() {
            return authCompany;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getName() {
            return name;
        }

        public String getAuthName() {
            return authName;
        }

        /**
         * This is one of only two setters in the entry, so the authoriser name shown can be
         * replaced after the entry exists.
         */
        public void setAuthName(String authName) {
            this.authName = authName;
        }

        public String getDelegateeName() {
            return delegateeName;
        }

        public void setDelegateeName(String delegateeName) {
            this.delegateeName = delegateeName;
        }

        public String getMatter() {
            return matter;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public String getDelegateeCard() {
            return delegateeCard;
        }

        public String getDelegateePhone() {
            return delegateePhone;
        }

        public String getCard() {
            return card;
        }
    }

    /**
     * The entries of one authorising company, grouped by the app.
     */
    public static class CompanyBean {
        public String name;
        /**
         * setComList stores the given list reference itself, not a copy. Later adds or removals on
         * that list are therefore seen through comList, and changes to its entries are shared with
         * any other holder.
         */
        public List<ListBean> comList;

        public void setName(String name) {
            this.name = name;
        }

        public void setComList(List<ListBean> comList) {
            this.comList = comList;
        }
    }
}
