package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply of the verify-token request; the token comes in data.
 */
public class TokenBean extends BaseRSAResult {
}
