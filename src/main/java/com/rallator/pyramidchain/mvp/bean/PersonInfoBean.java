package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply of the identity registration; data is the new user with its session token.
 */
public class PersonInfoBean extends BaseBean {
    private TokenPersonBean data;

    public TokenPersonBean getData() {
        return data;
    }
}
