/*
 * Sends the answer to an authorization request or confirmation. ContentData.GetConfirmNotes packs
 * the key, notes JSON, scan status and matter, and RequestModel sends the result inside the view's
 * loading transformer. The BaseRSAResult goes to the view's GetConfirmNotes.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.RequestContract;
import com.rallator.pyramidchain.mvp.model.RequestModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

public class RequestPresenter extends BasePresenter<RequestContract.RequestView, RequestContract.RequestModel> {


    public RequestPresenter(RequestContract.RequestView baseView) {
        super(new RequestModel(), baseView);
    }

    /**
     * 授权申请和授权确认
     */
    public void getScanQrCode(String key, String notesJson, String scanStatus, String matter) {
        // Although the method is named getScanQrCode, it calls the GetConfirmNotes endpoint.
        // Failures are not logged; the message and code go straight to getFailure.
        String data = ContentData.GetConfirmNotes(key, notesJson, scanStatus, matter);
        mModel.GetConfirmNotes(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().GetConfirmNotes(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg, code);
                    }
                });


    }
}
