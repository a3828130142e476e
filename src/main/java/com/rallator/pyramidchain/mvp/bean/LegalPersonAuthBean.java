/*
 * Models one page of legal-person verification records, with pageNum naming the page. Each
 * ListBean gives the owning code and name, the scene type, the verifier, and the name, code and
 * phone shown for it. All fields are read-only. ListBean is Serializable, so one record can be
 * passed on by itself, while the page wrapper is not Serializable.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of legal-person verification records; time is a millisecond timestamp as text.
 */
public class LegalPersonAuthBean {
    private String pageNum;
    private List<ListBean> list;

    public String getPageNum() {
        return pageNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String belongCode;
        private String belongName;
        private String sceneType;
        private String time;
        private String verifyName;
        private String showName;
        private String showCode;
        private String showPhone;

        public String getBelongCode() {
            return belongCode;
        }

        public String getBelongName() {
            return belongName;
        }

        public String getSceneType() {
            return sceneType;
        }

        public String getTime() {
            return time;
        }

        public String getVerifyName() {
            return verifyName;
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
    }
}
