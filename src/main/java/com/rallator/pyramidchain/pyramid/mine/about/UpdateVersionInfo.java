package com.rallator.pyramidchain.pyramid.mine.about;

/**
 * The version check reply of the older screens; the same as mvp.bean.UpdateVersionInfo.
 */
public class UpdateVersionInfo extends com.rallator.pyramidchain.mvp.bean.UpdateVersionInfo {
}
