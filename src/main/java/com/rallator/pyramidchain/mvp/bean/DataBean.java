package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply whose fields are read directly: code as text ("1" is success) and the encrypted data.
 */
public class DataBean {
    public String code;
    private String data;

    public String getData() {
        return data;
    }
}
