package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageLegalLicenceBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * The QR-code requests emit BaseQrCodeResult while the rest emit BaseRSAResult, so handlers must
 * deal with both result types.
 */
public interface FristPageLicenceContract {
    /**
     * Two presenters drive this view: FristPageLicencePresenter (FristPageLicenceActivity) uses the
     * per-request callbacks, NewFirstPageLicencePresenter (NewFristPageLicenceActivity, ErWeiMaDialog)
     * the QR-image / list / typed-status ones. Each screen implements its own set; the other set
     * defaults to doing nothing.
     */
    interface FristPageLicenceView extends BaseView {
        void getFailure(String msg, int type);

        void getLegalPersonList(BaseRSAResult body);

        void getShowNotesFailure(String msg, int type);

        /**
         * getPersonList has no failure callback of its own, leaving getFailure.
         */
        default void getPersonList(BaseRSAResult body) {
        }

        default void getLegalPersonListFailure(String msg, int type) {
        }

        default void getPersonQrcode(BaseQrCodeResult body) {
        }

        default void getLegalPersonQrcode(BaseQrCodeResult body) {
        }

        default void getPersonQrcodeFailure(String msg, int type) {
        }

        default void getOtherPersonQrcode(BaseQrCodeResult body) {
        }

        default void getOtherPersonQrcodeFailure(String msg, int type) {
        }

        default void getShowNotes(BaseRSAResult body) {
        }

        /**
         * This is the failure callback paired with getLegalPersonQrcode, even though it is
         * declared apart from it.
         */
        default void getLegalPersonQrcodeFailure(String msg, int type) {
        }

        /**
         * Business status of the code on show; type is "100" for a personal and "1000" for a
         * legal-person code.
         */
        default void getShowNotes(BaseRSAResult body, String type) {
        }

        /**
         * The QR code text to draw, "" when fetching it failed.
         */
        default void getErWeiMa(String qrCode) {
        }

        default void getFailureMa(String msg, int type) {
        }

        /**
         * The licences authorised to the user (empty on failure).
         */
        default void setData(List<FristPageLegalLicenceBean.ListBean> list) {
        }

        default void showNoData() {
        }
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
