package com.rallator.pyramidchain.mvp.bean;

/**
 * Failure reply as GsonUtil reads it, the same body as the older entity package's ResponseInfoFail
 * (code kept as text, unlike the int code of BaseBean).
 */
public class ResponseInfoFail extends com.rallator.pyramidchain.pyramid.base.entity.ResponseInfoFail {
}
