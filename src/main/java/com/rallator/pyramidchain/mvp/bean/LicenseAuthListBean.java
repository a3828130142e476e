/*
 * Lists the people attached to a licence, each with a name, phone, identity and remarks, all
 * read-only. Each entry is Serializable on its own. createDate is text, so it must be parsed to a
 * number before use as a time.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Administrators and clerks of a licence; createDate is a millisecond timestamp as text.
 */
public class LicenseAuthListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String delegateeName;
        private String phone;
        private String identity;
        private String remarks;
        private String createDate;

        public String getDelegateeName() {
            return delegateeName;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdentity() {
            return identity;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
