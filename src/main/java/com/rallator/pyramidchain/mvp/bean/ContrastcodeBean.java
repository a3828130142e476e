/*
 * Carries a single checkId, which nothing in this class can set.
 */
package com.rallator.pyramidchain.mvp.bean;

public class ContrastcodeBean {
    private String checkId;

    public String getCheckId() {
        return checkId;
    }
}
