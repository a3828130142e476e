package com.rallator.pyramidchain.mvp.presenter;

import android.text.TextUtils;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;
import com.rallator.pyramidchain.mvp.contract.FristPageContract;
import com.rallator.pyramidchain.mvp.model.FristPageModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class FristPagePresenter extends BasePresenter<FristPageContract.FristPageView, FristPageContract.FristPageModel> {
    public FristPagePresenter(FristPageContract.FristPageView view) {
        super(new FristPageModel(), view);
    }

    public void getNoticList(String page, String size, String userid) {
        mModel.getNoticList(page, size, userid)
                .compose(RxTransformer.<NoticeBaen>transformWithLoading(getView()))
                .subscribe(new BaseObserver<NoticeBaen>() {

                    public void onSuccess(NoticeBaen data) {
                        getView().getNoticList(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }

    public void getService() {
        mModel.getService()
                .compose(RxTransformer.<ServiceBaen>transformWithLoading(getView()))
                .subscribe(new BaseObserver<ServiceBaen>() {

                    public void onSuccess(ServiceBaen data) {
                        if (data != null) {
                            if (TextUtils.equals(data.getCode(), "1")) {
                                if(data.getData() != null){
                                    getView().getService(data.getData());
                                }
                            }
                        }
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }

    public void getScanQrCode(String key) {
        String dataYH = ContentData.getScanQrCode(key);
        mModel.getScanQrCode(dataYH)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().getScanQrCode(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }


    public void scanLogQrCode(String userId, String qrCode) {
        String data = ContentData.scanLogQrCode(userId, qrCode);
        mModel.scanLogQrCode(data)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().scanLogQrCode(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().scanLogQrCodeFailure(msg, code);
                    }
                });
    }

    public void scanManageLogQrCode(String userId, String qrCode) {
        String data = ContentData.scanLogQrCode(userId, qrCode);
        LogUtils.d("data==================" + data);
        mModel.scanManageLogQrCode(data)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().scanManageLogQrCode(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().scanManageLogQrCodeFailure(msg, code);
                    }
                });
    }
}
