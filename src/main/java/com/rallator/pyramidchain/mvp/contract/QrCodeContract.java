/*
 * Contract for one request, getPersonQrcode. Its model maps an rsaContent string to an Observable
 * of BaseQrCodeResult rather than BaseRSAResult, and the view gets that result or a message with
 * an int type.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;

import io.reactivex.Observable;

public interface QrCodeContract {
    interface QrCodeView extends BaseView {
        void getFailure(String msg, int type);

        void getPersonQrcode(BaseQrCodeResult qrCodeResult);
    }

    interface QrCodeModel extends BaseModel {
        Observable<BaseQrCodeResult> getPersonQrcode(String rsaContent);
    }
}
