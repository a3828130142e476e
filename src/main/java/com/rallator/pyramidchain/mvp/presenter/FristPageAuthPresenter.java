/*
 * Loads authorization lists and checks a legal person's service validity for the authorization
 * part of the home screen. getPersonAuth goes through the model with a ContentData-encoded payload
 * and the rx loading transformer. The other two calls use the ApiService field directly with a
 * Gson JSON map and the base presenter's addSubscription. Those two use the BaseObserver from
 * mvp.network instead of the imported one. getPersonAuth and getMeAndadministrators both deliver
 * to getAuthlist, so the view treats both lists the same way. Every failure ends in getFailure.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.google.gson.Gson;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.mvp.contract.FristPageAuthContract;
import com.rallator.pyramidchain.mvp.model.FristPageAuthModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class FristPageAuthPresenter extends BasePresenter<FristPageAuthContract.FristPageAuthView, FristPageAuthContract.FristPageAuthModel> {
    public FristPageAuthPresenter(FristPageAuthContract.FristPageAuthView view) {
        super(new FristPageAuthModel(), view);
    }

    public void getPersonAuth(String userid) {
        String dataYh = ContentData.getPersonAuth(userid);
        mModel.getAuthlist(dataYh)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().getAuthlist(data);
                    }

                    public void onFailure(String msg, int code) {
                        // The message is logged before being handed to the view.
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }

    /**
     * These two calls exist only on the newer ApiService.
     */
    private final ApiService mApiService = ApiEngine.getInstance().getApiService();

    /**
     * 获取给自己授权的和授权他人的（法人），delivered like getPersonAuth through getAuthlist
     */
    public void getMeAndadministrators(String userid) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        // The observer is written with its full name because the imported simple name BaseObserver
        // refers to the other package's class.
        addSubscription(true, mApiService.getMeAndadministrators(new Gson().toJson(map)), new com.rallator.pyramidchain.mvp.network.BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult data) {
                getView().getAuthlist(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.d("====" + msg);
                getView().getFailure(msg, code);
            }
        });
    }

    /**
     * 法人服务有效期校验；type and bean come back unchanged with the reply
     */
    public void checkAuthValidity(String cardNo, int type, FristPageAuthBean.ListBean bean) {
        Map<String, String> map = new HashMap<>();
        // The key sent is "comNo", filled from the cardNo argument.
        map.put("comNo", cardNo);
        addSubscription(true, mApiService.checkAuthValidity(new Gson().toJson(map)), new com.rallator.pyramidchain.mvp.network.BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult data) {
                // The anonymous observer captures the effectively final type and bean, so the view
                // can match the reply to the item that was checked.
                getView().checkAuthValidity(data, type, bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().getFailure(msg, code);
            }
        });
    }
}
