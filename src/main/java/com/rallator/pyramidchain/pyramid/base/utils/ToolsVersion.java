package com.rallator.pyramidchain.pyramid.base.utils;

/**
 * The helpers of utils.ToolsVersion, under the name the older screens import.
 */
public class ToolsVersion extends com.rallator.pyramidchain.utils.ToolsVersion {
    private ToolsVersion() {
    }
}
