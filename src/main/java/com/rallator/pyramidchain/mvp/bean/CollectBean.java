/*
 * Holds a list of saved entries, each with an id, an address and a display word. Every field here
 * is read-only, because no method in the class sets any of them.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.util.List;

public class CollectBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String favoritesId;
        private String url;
        private String word;

        public String getFavoritesId() {
            return favoritesId;
        }

        public String getUrl() {
            return url;
        }

        public String getWord() {
            return word;
        }
    }
}
