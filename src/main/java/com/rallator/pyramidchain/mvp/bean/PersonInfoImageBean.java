package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply of the avatar upload; data is the stored image address.
 */
public class PersonInfoImageBean extends BaseRSAResult {
}
