/*
 * Nested read-only beans for the news response: the outer object wraps data, and data wraps list,
 * one ListBean per news item. No constructor or setter assigns the fields, so each getter returns
 * null, or 0 for createTime, unless the fields were filled from outside, as a JSON mapper does.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import java.util.List;

/**
 * Home news list; createTime is a millisecond timestamp, imgUrl a path on the image host.
 */
public class HomeMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Null when the list was never filled, so callers should check it before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String summary;
            private String source;
            private String imgUrl;
            private String url;
            private long createTime;

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getSource() {
                return source;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getUrl() {
                return url;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
