package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply read only for its code and msg (checkMeidNew).
 */
public class BaseResultCode extends BaseBean {
}
