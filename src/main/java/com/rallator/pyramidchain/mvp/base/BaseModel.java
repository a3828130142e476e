package com.rallator.pyramidchain.mvp.base;

/**
 * Marker for model/repository classes of the newer MVP screens; it shares the ApiService holder of
 * the older base.BaseModel.
 */
public interface BaseModel extends com.rallator.pyramidchain.base.BaseModel {
}
