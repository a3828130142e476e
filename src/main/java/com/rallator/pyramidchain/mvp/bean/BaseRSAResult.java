package com.rallator.pyramidchain.mvp.bean;

/**
 * The usual reply: data is a String, most often the SM4-encrypted JSON payload that callers hand to
 * GsonUtils.josnToModuleSm4 or ContentData.sm4JieMi.
 */
public class BaseRSAResult extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
