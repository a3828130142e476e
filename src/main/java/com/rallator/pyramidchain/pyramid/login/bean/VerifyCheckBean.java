package com.rallator.pyramidchain.pyramid.login.bean;

/**
 * Reply of the verification check: verifyItems lists the allowed checks, comma separated.
 */
public class VerifyCheckBean {
    private String checkId;
    private String verifyItems;

    public String getCheckId() {
        return checkId;
    }

    public String getVerifyItems() {
        return verifyItems;
    }
}
