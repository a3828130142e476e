package com.rallator.pyramidchain.pyramid.mine.unbind;

import java.util.List;

/**
 * Devices bound to the account, with the phone numbers used on each.
 */
public class UnbindBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String deviceModel;
        private String phones;
        private String meid;

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getPhones() {
            return phones;
        }

        public String getMeid() {
            return meid;
        }
    }
}
