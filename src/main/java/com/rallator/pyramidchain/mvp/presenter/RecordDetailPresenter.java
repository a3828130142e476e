/*
 * Loads the detail of one login record by its checkId and hands the raw result to RecorDetailView.
 * A failure is logged and forwarded to the view's getFailure.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.mvp.view.RecorDetailView;
import com.rallator.pyramidchain.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class RecordDetailPresenter extends BasePresenter<RecorDetailView, MainModel> {

    private final ApiService mApiService;

    private String size = "10";
    private String page = "1";


    public RecordDetailPresenter(RecorDetailView view) {
        super(view);
        mApiService = ApiEngine.getInstance().getApiService();
    }


    // 个人-记录-登录记录 详情
    public void getLoginRecordDetail(String checkId) {
        // The request body is the JSON of a single-entry map, {"checkId": checkId}.
        Map<String, Object> map = new HashMap<>();
        map.put("checkId", checkId);
        addSubscription(mApiService.getCheckQRListGeRenDetail(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult) {
                // The BaseRSAResult is passed on undecoded, so any decryption or parsing happens
                // in the view.
                getView().getLoginRecord(BaseRSAResult);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Logged before forwarding, so the message appears in the log even if the view
                // ignores it.
                LogUtils.d("===="+msg);
                getView().getFailure(msg, errorCode);
            }
        });
    }
}
