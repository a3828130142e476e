package com.rallator.pyramidchain.mvp;

/**
 * Same collector as pyramid.common.ActivityCollector, under the name the newer screens import.
 */
public class ActivityCollector extends com.rallator.pyramidchain.pyramid.common.ActivityCollector {
}
