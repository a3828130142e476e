/*
 * Implements FristPageContract's model, with every call going straight to mApiService and its
 * Observable returned as is. getNoticList passes three separate strings, getService takes no
 * arguments, and the three scan calls forward one string each.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;
import com.rallator.pyramidchain.mvp.contract.FristPageContract;

import io.reactivex.Observable;

public class FristPageModel implements FristPageContract.FristPageModel {

    @Override
    public Observable<NoticeBaen> getNoticList(String str, String str2, String str3) {
        return mApiService.getNoticList(str, str2, str3);
    }

    /**
     * The only call here with no input; it yields a ServiceBaen rather than the BaseRSAResult used
     * by the scan calls.
     */
    @Override
    public Observable<ServiceBaen> getService() {
        return mApiService.getService();
    }

    @Override
    public Observable<BaseRSAResult> getScanQrCode(String str) {
        return mApiService.getScanQrCode(str);
    }

    @Override
    public Observable<BaseRSAResult> scanLogQrCode(String str) {
        return mApiService.scanLogQrCode(str);
    }

    @Override
    public Observable<BaseRSAResult> scanManageLogQrCode(String str) {
        return mApiService.scanManageLogQrCode(str);
    }

}
