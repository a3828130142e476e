/*
 * Asks the API service for version-update information and reports the outcome to the about
 * screen's view. getVersion subscribes through the inherited addSubscription, and its observer
 * either passes the decoded UpdateVersionInfo to the view or forwards the failure message.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.UpdateVersionInfo;
import com.rallator.pyramidchain.mvp.contract.AboutContract;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.utils.LogUtils;

public class AboutPresenter extends BasePresenter<AboutContract.AboutView, MainModel> {

    private final ApiService mApiService = ApiEngine.getInstance().getApiService();

    public AboutPresenter(AboutContract.AboutView view) {
        super(view);
    }

    public void getVersion() {
        // The argument is always the literal "5"; no caller input reaches this request.
        addSubscription(mApiService.getVersionUpdate("5"), new BaseObserver<UpdateVersionInfo>() {
            @Override
            public void onSuccess(UpdateVersionInfo bean) {

                LogUtils.i("------------------版本更新---" + new Gson().toJson(bean));
                getView().getVersion(bean);


            }

            @Override
            public void onFailure(String msg, int code) {
                // The numeric code is dropped; the view only receives the message text.
                LogUtils.i("------------------版本更新-333333333333--" + msg);
                getView().getVersionFail(msg);
            }
        });
    }


}
