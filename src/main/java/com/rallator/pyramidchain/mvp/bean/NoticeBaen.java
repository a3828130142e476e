/*
 * Models the notice list in two levels: the top object holds data, and data holds the list of
 * notices. Each notice carries a title, summary, full content, image address and link. Each notice
 * is Serializable, so one can be passed alone. All values are read-only.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Notice list. noticeDate and createTime are millisecond timestamps; userId 0 marks a system notice.
 */
public class NoticeBaen {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * This is an int, so a missing userId reads as 0 and counts as a system notice, the
             * same as an explicit 0.
             */
            private int userId;
            private String title;
            private String summary;
            private String content;
            private String imgUrl;
            private String url;
            private long noticeDate;
            private long createTime;

            public int getUserId() {
                return userId;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getContent() {
                return content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getUrl() {
                return url;
            }

            public long getNoticeDate() {
                return noticeDate;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
