package com.rallator.pyramidchain.mvp.bean;

/**
 * Failure reply as GsonUtil reads it: code is kept as text here (Gson turns a JSON number into
 * its digits), unlike the int code of BaseBean.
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
