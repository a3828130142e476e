/*
 * Callbacks a screen implements to receive MainActivityPresent's version-check result.
 */
package com.rallator.pyramidchain.pyramid.mine.about;

public interface MainActivityView{
    void getVersion(String data);
    void getVersionFail(String msg);
}
