/*
 * Fetches the signed-in person's QR code. ContentData.getPersonQrcode builds the request string
 * with no arguments, and QrCodeModel sends it wrapped in the view's loading transformer. The
 * parsed BaseQrCodeResult goes back to the view on success; on error the view gets the failure
 * message and code.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.contract.QrCodeContract;
import com.rallator.pyramidchain.mvp.model.QrCodeModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class QrCodePresenter extends BasePresenter<QrCodeContract.QrCodeView, QrCodeContract.QrCodeModel> {

    public QrCodePresenter(QrCodeContract.QrCodeView baseView) {
        // The presenter creates its own QrCodeModel, and the base class exposes it to the request
        // method as mModel.
        super(new QrCodeModel(), baseView);
    }


    /**
     * 获取个人二维码
     */
    public void getPersonQrcode() {
        String data = ContentData.getPersonQrcode();
        mModel.getPersonQrcode(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseQrCodeResult>() {
                    @Override
                    public void onSuccess(BaseQrCodeResult response) {
                        getView().getPersonQrcode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });


    }
}
