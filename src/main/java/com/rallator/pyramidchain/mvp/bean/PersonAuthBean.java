/*
 * Models one page of personal verification records, numbered by pageNum. Each ListBean gives the
 * verifier, the owning code and name, the checkId of the check, and the name and phone shown.
 * Entries are Serializable and read-only. time is text, so it must be parsed before use, and null
 * text cannot be parsed.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of personal verification records; time is a millisecond timestamp as text.
 */
public class PersonAuthBean {
    private String pageNum;
    private List<ListBean> list;

    public String getPageNum() {
        return pageNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String time;
        private String verifyName;
        private String belongCode;
        private String belongName;
        private String checkId;
        private String showName;
        private String showPhone;

        public String getTime() {
            return time;
        }

        public String getVerifyName() {
            return verifyName;
        }

        public String getBelongCode() {
            return belongCode;
        }

        public String getBelongName() {
            return belongName;
        }

        public String getCheckId() {
            return checkId;
        }

        public String getShowName() {
            return showName;
        }

        public String getShowPhone() {
            return showPhone;
        }
    }
}
