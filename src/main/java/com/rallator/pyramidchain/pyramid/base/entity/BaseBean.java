package com.rallator.pyramidchain.pyramid.base.entity;

/**
 * Plain response: a message and a string payload.
 */
public class BaseBean {

    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
