package com.rallator.pyramidchain.mvp.bean;

/**
 * Version check reply. isUpdate tells whether (and how) to update; versionCode is the newest one.
 */
public class UpdateVersionInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isUpdate;
        private String versionCode;
        private String detailMsg;
        private String downloadUrl;

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getDetailMsg() {
            return detailMsg;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
