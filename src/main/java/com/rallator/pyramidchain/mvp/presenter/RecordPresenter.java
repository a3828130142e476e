/*
 * Loads paged history lists: login records, a person's and an enterprise's certificate records,
 * and authorization records. Each method takes the page and page size as strings and lets
 * ContentData build the request. The matching RecordModel call sends it inside the view's loading
 * transformer, and the view callback of the same name receives the BaseRSAResult. The first three
 * methods report errors to their own failure callbacks; getWarrant uses the generic getFailure.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.RecordContract;
import com.rallator.pyramidchain.mvp.model.RecordModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class RecordPresenter extends BasePresenter<RecordContract.RecordView, RecordContract.RecordModel> {

    public RecordPresenter(RecordContract.RecordView baseView) {
        super(new RecordModel(), baseView);
    }

    /**
     * 获取登陆记录
     */
    public void getLoginRecord(String page, String pageCount) {
        // Page values pass through as text with no parsing or range check here, so whatever the
        // caller supplies, including an empty string, reaches ContentData unchanged.
        String data = ContentData.getLoginRecord(page, pageCount);
        mModel.getLoginRecord(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getLoginRecord(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getLoginRecordFailure(msg, code);
                    }
                });


    }


    /**
     * 获取个人某三证三码记录
     */
    public void getPersonAuth(String personId, String page, String pageCount) {
        // The builder is ContentData.getPersonAuthList while the model call is getPersonAuth; both
        // take the person id first, then the paging values.
        String data = ContentData.getPersonAuthList(personId, page, pageCount);
        mModel.getPersonAuth(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getPersonAuth(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getPersonAuthFailure(msg, code);
                    }
                });


    }


    /**
     * 获取企业某三证三码记录
     */
    public void getLegalPersonAuth(String personId, String page, String pageCount) {
        // Same request shape as getPersonAuth, but built by getLegalPersonAuth and answered
        // through the enterprise callbacks. A view showing both lists can therefore keep them
        // apart.
        String data = ContentData.getLegalPersonAuth(personId, page, pageCount);
        mModel.getLegalPersonAuth(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getLegalPersonAuth(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getLegalPersonAuthFailure(msg, code);
                    }
                });


    }


    /**
     * 获取授权记录
     */
    public void getWarrant(String page, String pageCount) {
        String data = ContentData.getWarrant(page, pageCount);
        mModel.getWarrant(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getWarrant(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        // Unlike the other three methods, authorization-record errors go to the
                        // generic getFailure, so the callback alone does not say which request
                        // failed.
                        getView().getFailure(msg, code);
                    }
                });


    }
}
