/*
 * Holds a paged notice response with getters only. A data block holds the page count and a list of
 * notices, and each notice has an id, a user id, a title, a content and a date. No setters exist,
 * so the class never writes its own fields.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.notice;

import java.util.List;

/**
 * Notice list; userId 0 marks a system notice, noticeDate is a millisecond timestamp.
 */
public class HomeNoticeDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The page count is kept as a String, so callers must parse it and deal with null or
         * non-numeric text.
         */
        private String pages;
        /**
         * This is null when it was never filled, and getList returns it as it is.
         */
        private List<ListBean> list;

        public String getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int userId;
            private String title;
            private String content;
            private long noticeDate;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getNoticeDate() {
                return noticeDate;
            }
        }
    }
}
