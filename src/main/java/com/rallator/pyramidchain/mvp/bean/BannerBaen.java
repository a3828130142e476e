package com.rallator.pyramidchain.mvp.bean;

import java.util.ArrayList;

/**
 * Home banner list; each entry is read through its public fields.
 */
public class BannerBaen {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String imgUrl;
        public String title;
        public String url;
    }
}
