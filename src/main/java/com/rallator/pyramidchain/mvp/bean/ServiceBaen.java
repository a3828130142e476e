package com.rallator.pyramidchain.mvp.bean;

import java.util.List;

/**
 * Recommended services; code is compared as text ("1" is success). sort "1" opens url in the app.
 */
public class ServiceBaen {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String word;
        public String imgUrl;
        public String url;
        public String sort;
    }
}
