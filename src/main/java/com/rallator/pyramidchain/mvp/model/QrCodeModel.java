/*
 * Implements QrCodeContract's model by passing the string to mApiService.getPersonQrcode, the same
 * call FristPageLicenceModel uses, and returning its BaseQrCodeResult Observable.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.contract.QrCodeContract;

import io.reactivex.Observable;

public class QrCodeModel implements QrCodeContract.QrCodeModel {


    @Override
    public Observable<BaseQrCodeResult> getPersonQrcode(String str) {
        return mApiService.getPersonQrcode(str);
    }


}
