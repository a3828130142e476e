package com.rallator.pyramidchain.pyramid.base.entity;

/**
 * Standard server response: code 1 means success; data is the (usually encrypted) payload string.
 */
public class ResponseInfo {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
