package com.rallator.pyramidchain.pyramid.base.entity;

/**
 * Failure response body; the code arrives as a string (for example "401").
 */
public class ResponseInfoFail {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
