/*
 * Scan screen contract: the view gets each answer as a BaseRSAResult and each failure as a message
 * with an int type, and each model call maps one rsaContent string to an Observable.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface CaptureContract {
    interface CaptureView extends BaseView {
        /**
         * This failure callback is not tied to a named request. Of the three answers, only
         * getScanQrCode has no failure form of its own.
         */
        void getFailure(String msg, int type);

        void getScanQrCode(BaseRSAResult result);

        void scanManageLogQrCode(BaseRSAResult result);

        void scanManageLogQrCodeFailure(String msg, int type);

        void scanLogQrCode(BaseRSAResult result);

        void scanLogQrCodeFailure(String msg, int type);
    }

    interface CaptureModel extends BaseModel {
        Observable<BaseRSAResult> getScanQrCode(String rsaContent);

        Observable<BaseRSAResult> scanManageLogQrCode(String rsaContent);

        Observable<BaseRSAResult> scanLogQrCode(String rsaContent);
    }
}
