package com.rallator.pyramidchain.mvp.bean;

/**
 * Read by GsonUtil.GsonGetData for the data String of a raw reply.
 */
public class ResponseStringData extends BaseRSAResult {
}
