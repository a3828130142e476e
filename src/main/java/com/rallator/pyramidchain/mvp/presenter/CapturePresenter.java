/*
 * Handles the results of a QR scan. Each method builds a body with ContentData, sends it through
 * CaptureModel with the loading transformer, and passes the raw BaseRSAResult or the failure to a
 * view callback of its own. getScanQrCode sends the scanned key alone, while the two login methods
 * send the user id together with the scanned code.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.CaptureContract;
import com.rallator.pyramidchain.mvp.model.CaptureModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

/**
 * @des 二维码扫描Presenter层
 */
public class CapturePresenter extends BasePresenter<CaptureContract.CaptureView, CaptureContract.CaptureModel> {

    public CapturePresenter(CaptureContract.CaptureView view) {
        super(new CaptureModel(), view);
    }

    /**
     * Its failure goes to the general getFailure rather than to a dedicated callback like the two
     * login methods use.
     */
    public void getScanQrCode(String key) {
        String json = ContentData.getScanQrCode(key);
        mModel.getScanQrCode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getScanQrCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg, code);
                    }

                });
    }

    /**
     * scanManageLogQrCode sends this same ContentData.scanLogQrCode body; the two differ only in
     * the model endpoint and the view callbacks.
     */
    public void scanLogQrCode(String userId, String zCode) {
        String json = ContentData.scanLogQrCode(userId, zCode);
        mModel.scanLogQrCode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().scanLogQrCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().scanLogQrCodeFailure(msg, code);
                    }

                });
    }

    /**
     * Sends the same body as scanLogQrCode to the model's scanManageLogQrCode, and reports success
     * and failure to their own callbacks so the view can handle management logins separately.
     */
    public void scanManageLogQrCode(String userId, String zCode) {
        String json = ContentData.scanLogQrCode(userId, zCode);
        mModel.scanManageLogQrCode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().scanManageLogQrCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().scanManageLogQrCodeFailure(msg, code);
                    }

                });
    }
}
