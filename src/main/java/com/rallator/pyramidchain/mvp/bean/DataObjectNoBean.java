package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply of appOrder: the payment parameters, orderStr for Alipay and the rest for WeChat Pay.
 */
public class DataObjectNoBean {
    private Datas data;

    public Datas getData() {
        return data;
    }

    public static class Datas {
        public String orderStr;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
