package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply whose code is compared as text, e.g. "1" for success.
 */
public class CommonResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
