package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply envelope of the app API: code 1 means success, msg carries the server text.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
