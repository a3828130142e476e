/*
 * Models the user's companies. Each ListBean is one company with its id, name, licence, seal flag,
 * certificate time, transaction id, validity term, real name, style, image address and contact
 * phone. comStatus and dueTime are public fields read directly, with no accessors.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.util.List;

/**
 * Companies of the user. comStatus: "0" not opened, "1" opened, "2" no service; dueTime is the
 * end of the paid term as shown. time is a millisecond timestamp as text.
 */
public class LegalPersonlBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String comStatus;
        public String dueTime;
        private String companyId;
        private String entName;
        private String license;
        /**
         * ifSeal is kept as text, and this class defines no values for it.
         */
        private String ifSeal;
        /**
         * time is text, so it must be parsed to a long before use as milliseconds. Long.parseLong
         * throws NumberFormatException on null or non-digit text.
         */
        private String time;
        private String txId;
        private String validityTerm;
        private String pcode;
        private String realName;
        /**
         * The field is spelled stytle, and its getter and setter keep that spelling.
         */
        private String stytle;
        private String url;
        /**
         * corPhone can be set but has no getter, so once written it cannot be read back through
         * this class.
         */
        private String corPhone;

        public String getCompanyId() {
            return companyId;
        }

        public String getEntName() {
            return entName;
        }

        public String getLicense() {
            return license;
        }

        public String getIfSeal() {
            return ifSeal;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTxId() {
            return txId;
        }

        public void setTxId(String txId) {
            this.txId = txId;
        }

        public String getValidityTerm() {
            return validityTerm;
        }

        public void setValidityTerm(String validityTerm) {
            this.validityTerm = validityTerm;
        }

        public String getPcode() {
            return pcode;
        }

        public void setPcode(String pcode) {
            this.pcode = pcode;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getStytle() {
            return stytle;
        }

        public void setStytle(String stytle) {
            this.stytle = stytle;
        }

        public String getUrl() {
            return url;
        }

        public void setCorPhone(String corPhone) {
            this.corPhone = corPhone;
        }
    }
}
