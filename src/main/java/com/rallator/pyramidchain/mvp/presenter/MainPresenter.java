/*
 * Serves the main screen with two independent requests: loading a user's personal info and
 * recording an access event for a meid and phone. Both build a ContentData payload and call the
 * matching MainModel method with the loading transformer for the view. BaseObserver results go to
 * view callbacks. Personal-info failures go to the generic getFailure, while access-record
 * failures have their own callback, so the view can keep the two apart.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.MainContract;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class MainPresenter extends BasePresenter<MainContract.MainView
        , MainContract.MainModel> {

    public MainPresenter(MainContract.MainView view) {
        super(new MainModel(), view);
    }

    public void getPersonInfo(String userId) {
        String data = ContentData.getPersonInfo(userId);
        mModel.getPersonal(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getPersonalcode(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg,code);

                    }
                });
    }

    /**
     * meid and phone are passed unchanged into the payload. The result comes back through
     * insterAccessRecords, and failures, after logging, go through getinsterAccessRecordsFailure.
     */
    public void insterAccessRecords(String meid, String phone) {
        String data = ContentData.insterAccessRecords(meid,phone);
        mModel.insterAccessRecords(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().insterAccessRecords(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getinsterAccessRecordsFailure(msg,code);

                    }
                });
    }
}
