/*
 * Implements FristPageLicenceContract's model by forwarding each request string to mApiService.
 * The person, legal-person and notes calls return BaseRSAResult, while the three QR-code calls
 * return BaseQrCodeResult, so callers handle two result types.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.FristPageLicenceContract;

import io.reactivex.Observable;

public class FristPageLicenceModel implements FristPageLicenceContract.FristPageLicenceModel {

    /**
     * The list and notes methods differ only in which mApiService call they reach. The string
     * passes through unchanged, and this model neither builds nor checks it.
     */
    @Override
    public Observable<BaseRSAResult> getPersonList(String str) {
        return mApiService.getPersonList(str);
    }

    @Override
    public Observable<BaseRSAResult> getLegalPersonList(String str) {
        return mApiService.getLegalPersonList(str);
    }
    @Override
    public Observable<BaseRSAResult> getShowNotes(String str) {
        return mApiService.getShowNotes(str);
    }


    @Override
    public Observable<BaseQrCodeResult> getPersonQrcode(String str) {
        return mApiService.getPersonQrcode(str);
    }

    @Override
    public Observable<BaseQrCodeResult> getLegalPersonQrcode(String str) {
        return mApiService.getPersonQrcode(str);
    }

    @Override
    public Observable<BaseQrCodeResult> getOtherPersonQrcode(String str) {
        return mApiService.getOtherPersonQrcode(str);
    }

}
