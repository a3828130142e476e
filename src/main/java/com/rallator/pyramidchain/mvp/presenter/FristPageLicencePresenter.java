/*
 * Fetches the data behind the licence screen: person and legal-person lists, display notes, and QR
 * codes for the user, for another person, or for a legal person. Each method builds an encoded
 * payload with a ContentData builder, calls the matching model method and wraps it in the loading
 * transformer bound to the view. It then forwards the result to the view method of the same name.
 * Failures go to a callback specific to each method, except in getPersonList, which uses the
 * general getFailure. The three QR requests are typed as BaseQrCodeResult, while the others carry
 * BaseRSAResult.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.FristPageLicenceContract;
import com.rallator.pyramidchain.mvp.model.FristPageLicenceModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

public class FristPageLicencePresenter extends BasePresenter<FristPageLicenceContract.FristPageLicenceView, FristPageLicenceContract.FristPageLicenceModel> {
    public FristPageLicencePresenter(FristPageLicenceContract.FristPageLicenceView view) {
        super(new FristPageLicenceModel(), view);
    }

    public void getPersonList() {
        // The person list and the legal-person list send the same getCollectList payload; only the
        // model endpoint differs.
        String data = ContentData.getCollectList();
        mModel.getPersonList(data)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().getPersonList(data);
                    }

                    public void onFailure(String msg, int code) {
                        // This is the one method here that reports through the shared getFailure
                        // instead of its own failure callback.
                        getView().getFailure(msg, code);
                    }
                });
    }

    public void getLegalPersonList() {
        String data = ContentData.getCollectList();
        mModel.getLegalPersonList(data)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().getLegalPersonList(data);
                    }

                    public void onFailure(String msg, int code) {
                        getView().getLegalPersonListFailure(msg, code);
                    }
                });
    }


    public void getShowNotes(String key) {
        // The key is the only input; ContentData encodes it into the request string.
        String dataYH = ContentData.getShowNotes(key);
        mModel.getShowNotes(dataYH)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().getShowNotes(data);
                    }

                    public void onFailure(String msg, int code) {
                        getView().getShowNotesFailure(msg, code);
                    }
                });
    }

    public void getPersonQrcode() {
        // No arguments: the payload comes entirely from what ContentData itself supplies.
        String data = ContentData.getPersonQrcode();
        mModel.getPersonQrcode(data)
                .compose(RxTransformer.<BaseQrCodeResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseQrCodeResult>() {

                    public void onSuccess(BaseQrCodeResult data) {
                        getView().getPersonQrcode(data);
                    }

                    public void onFailure(String msg, int code) {
                        getView().getPersonQrcodeFailure(msg, code);
                    }
                });
    }

    public void getOtherPersonQrcode(String userId, String cardId, String code, String empowerId, String sceneType) {
        // The five strings are passed to the builder in this order, and the order must match the
        // builder's parameters.
        String data = ContentData.getOtherPersonQrcode(userId, cardId, code, empowerId, sceneType);
        mModel.getOtherPersonQrcode(data)
                .compose(RxTransformer.<BaseQrCodeResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseQrCodeResult>() {

                    public void onSuccess(BaseQrCodeResult data) {
                        getView().getOtherPersonQrcode(data);
                    }

                    public void onFailure(String msg, int code) {
                        getView().getOtherPersonQrcodeFailure(msg, code);
                    }
                });
    }

    public void getLegalPersonQrcode(String userId, String cardId, String code, String empowerId, String sceneType) {
        // Same five inputs as getOtherPersonQrcode, but with a different builder, model endpoint
        // and view callbacks.
        String data = ContentData.getLegalPersonQrcode(userId, cardId, code, empowerId, sceneType);
        mModel.getLegalPersonQrcode(data)
                .compose(RxTransformer.<BaseQrCodeResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseQrCodeResult>() {

                    public void onSuccess(BaseQrCodeResult data) {
                        getView().getLegalPersonQrcode(data);
                    }

                    public void onFailure(String msg, int code) {
                        getView().getLegalPersonQrcodeFailure(msg, code);
                    }
                });
    }
}
