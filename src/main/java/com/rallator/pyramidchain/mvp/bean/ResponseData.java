package com.rallator.pyramidchain.mvp.bean;

/**
 * Read by GsonUtil for the int code and the msg of a raw reply.
 */
public class ResponseData extends BaseBean {
}
