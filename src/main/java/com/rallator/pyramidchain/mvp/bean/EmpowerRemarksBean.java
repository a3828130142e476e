/*
 * Wraps a list of entries that each carry only a remarks string, and nothing in the class writes
 * either field.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.util.List;

public class EmpowerRemarksBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String remarks;

        public String getRemarks() {
            return remarks;
        }
    }
}
