/*
 * Loads one page of login records and gives the BaseRSAResult to the view. The constructor
 * attaches a LoginRecordModel. getLoginRecord builds the payload from page and size via
 * ContentData and composes the request with the loading transformer. It maps BaseObserver success
 * and failure onto the view, logging the failure message first.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LoginRecordContract;
import com.rallator.pyramidchain.mvp.model.LoginRecordModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class LoginRecordPresenter  extends BasePresenter<LoginRecordContract.LoginRecordView
        , LoginRecordContract.LoginRecordModel> {


    public LoginRecordPresenter(LoginRecordContract.LoginRecordView view) {
        super(new LoginRecordModel(), view);
    }

    /**
     * No user id is passed here, so the payload carries only the two paging strings.
     */
    public void getLoginRecord(String page,String size) {
        String result = ContentData.getLoginRecord(page,size);
        mModel.getLoginRecord(result)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getLoginRecord(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg,code);

                    }
                });
    }

}
