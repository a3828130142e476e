package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply of the home favourites request; same shape as BaseRSAResult.
 */
public class BaseDataResult extends BaseRSAResult {
}
