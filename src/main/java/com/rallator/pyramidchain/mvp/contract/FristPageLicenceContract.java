package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

/**
 * The QR-code requests emit BaseQrCodeResult while the rest emit BaseRSAResult, so handlers must
 * deal with both result types.
 */
public interface FristPageLicenceContract {
    interface FristPageLicenceView extends BaseView {
        void getFailure(String msg, int type);

        /**
         * getPersonList has no failure callback of its own, leaving getFailure.
         */
        void getPersonList(BaseRSAResult body);

        void getLegalPersonList(BaseRSAResult body);

        void getLegalPersonListFailure(String msg, int type);

        void getPersonQrcode(BaseQrCodeResult body);

        void getLegalPersonQrcode(BaseQrCodeResult body);

        void getPersonQrcodeFailure(String msg, int type);

        void getOtherPersonQrcode(BaseQrCodeResult body);

        void getOtherPersonQrcodeFailure(String msg, int type);

        void getShowNotes(BaseRSAResult body);

        void getShowNotesFailure(String msg, int type);

        /**
         * This is the failure callback paired with getLegalPersonQrcode, even though it is
         * declared apart from it.
         */
        void getLegalPersonQrcodeFailure(String msg, int type);
    }

    interface FristPageLicenceModel extends BaseModel {
        Observable<BaseRSAResult> getPersonList(String rsaContent);

        Observable<BaseRSAResult> getLegalPersonList(String rsaContent);

        Observable<BaseQrCodeResult> getPersonQrcode(String rsaContent);

        Observable<BaseQrCodeResult> getLegalPersonQrcode(String rsaContent);

        Observable<BaseQrCodeResult> getOtherPersonQrcode(String rsaContent);

        /**
         * getShowNotes emits a BaseRSAResult and has its own failure callback,
         * getShowNotesFailure.
         */
        Observable<BaseRSAResult> getShowNotes(String rsaContent);
    }
}
