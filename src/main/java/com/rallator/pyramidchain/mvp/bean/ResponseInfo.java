package com.rallator.pyramidchain.mvp.bean;

/**
 * Read by GsonUtil for the data and msg of a raw reply.
 */
public class ResponseInfo extends BaseRSAResult {
}
