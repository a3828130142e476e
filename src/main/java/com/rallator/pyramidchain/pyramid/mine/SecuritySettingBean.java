package com.rallator.pyramidchain.pyramid.mine;

/**
 * Security settings reply; data lists the enabled checks (e.g. "sms").
 */
public class SecuritySettingBean {
    private String data;

    public String getData() {
        return data;
    }
}
