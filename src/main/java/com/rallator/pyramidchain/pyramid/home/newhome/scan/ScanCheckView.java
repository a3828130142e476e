/*
 * Callbacks through which ScanCheckPresent reports verification success or failure.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

public interface ScanCheckView {

    void getScanResultVef(String obj);

    void getScanResultVefFail(String err);
}
