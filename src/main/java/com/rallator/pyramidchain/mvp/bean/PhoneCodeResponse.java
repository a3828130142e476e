package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply of the phone check: flag tells the app how to go on, the other fields name the user
 * already bound to the number.
 */
public class PhoneCodeResponse extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String flag;
        public String meid;
        public String cardNo;
        public String userName;
    }
}
