/*
 * Wraps a list of device entries, each holding a model, MEID, access-record time, brand and a
 * phones string. Each ListBean can hold its own itemlist of ListBean, so entries form a tree of
 * any depth. Apart from the public brand field, values are reached through getters and setters.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.util.List;

public class EquipmentBean {


    /**
     * deviceModel : Huawei
     * meid : 01234567890123
     * accessRecordsTime : 0
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created without an EquipmentBean instance.
     */
    public static class ListBean {
        private String deviceModel;
        private String meid;
        /**
         * A primitive long, so an access time that is never set reads 0, as in the sample.
         */
        private long accessRecordsTime;

        /**
         * brand is public, unlike the other fields.
         */
        public String brand;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
        /**
         * Same type as the enclosing entry, which lets entries nest; code walking the tree has to
         * stop at a null or empty itemlist.
         */
        private List<ListBean> itemlist;
        private String phones;

        public List<ListBean> getItemlist() {
            return itemlist;
        }

        public void setItemlist(List<ListBean> itemlist) {
            this.itemlist = itemlist;
        }



        public String getPhones() {
            return phones;
        }

        public void setPhones(String phones) {
            this.phones = phones;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getMeid() {
            return meid;
        }

        public void setMeid(String meid) {
            this.meid = meid;
        }

        public long getAccessRecordsTime() {
            return accessRecordsTime;
        }

        public void setAccessRecordsTime(long accessRecordsTime) {
            this.accessRecordsTime = accessRecordsTime;
        }
    }
}
