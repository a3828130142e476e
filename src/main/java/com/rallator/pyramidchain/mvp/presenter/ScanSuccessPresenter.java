/*
 * Submits a scanned authorization code. ContentData.getScanQrCode wraps the scanned key, and
 * ScanSuccessModel sends it inside the view's loading transformer. The BaseRSAResult goes to
 * getScanResult.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ScanSuccessContract;
import com.rallator.pyramidchain.mvp.model.ScanSuccessModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

public class ScanSuccessPresenter extends BasePresenter<ScanSuccessContract.ScanSuccessView, ScanSuccessContract.ScanSuccessModel> {


    public ScanSuccessPresenter(ScanSuccessContract.ScanSuccessView baseView) {
        // Each presenter instance builds its own ScanSuccessModel, which the base class exposes as
        // mModel.
        super(new ScanSuccessModel(), baseView);
    }

    /**
     * 扫码授权的业务接口
     */
    public void getScanQrCode(String key) {
        // The key is passed on as scanned, with no check for null or empty. Errors go unlogged to
        // the view's generic getFailure.
        String data = ContentData.getScanQrCode(key);
        mModel.getScanResult(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getScanResult(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg, code);
                    }
                });


    }
}
