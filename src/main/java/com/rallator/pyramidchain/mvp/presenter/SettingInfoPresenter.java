/*
 * Sends two settings requests and reports success to ConView as the whole response re-serialized
 * to a JSON string, with an empty second argument. DelectEquipment unregisters this device using
 * its stored UUID, phone and "address" preference. getDueTimeList queries due times for the given
 * comNoStr. Failures in both are only logged, and the view is never called.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ConView;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingInfoPresenter extends BasePresenter<ConView, MainModel> {

    private final ApiService mApiService;


    public SettingInfoPresenter(ConView view) {
        super(view);
        mApiService = ApiEngine.getInstance().getApiService();
    }

    // 删除设备
    public void DelectEquipment() {
        Map<String, Object> map = new HashMap<>();
        // The device is identified by the UUID stored in preferences, not by a hardware id read
        // here.
        map.put("meid", SPUtils.getUUID());
        map.put("phone",SPUtils.getPhone());
        // The address is read raw from the "address" preference key.
        map.put("address", SPUtils.getPrefString("address"));
        addSubscription(mApiService.logoutDevice(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult) {
                // The BaseRSAResult is converted back to JSON so that ConView receives a String,
                // and the empty second argument carries no tag.
                getView().onSuccess( new Gson().toJson(BaseRSAResult),"");
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // The view is not notified, so a screen waiting on this call gets no callback on
                // failure.
                LogUtils.i("--------------logoutDevice----onFailure-------" + errorCode + " " + msg);
            }
        });
    }

    // 查询到期时间列表
    public void getDueTimeList(String comNoStr) {
        Map<String, Object> map = new HashMap<>();
        // comNoStr is sent unchanged as the only field.
        map.put("comNoStr", comNoStr);
        addSubscription(mApiService.getDueTimeList(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult) {
                LogUtils.i("--------------listAll----onSuccess-------"+new Gson().toJson(BaseRSAResult));
                getView().onSuccess( new Gson().toJson(BaseRSAResult),"");
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // As with logout, a failure reaches only the log and not the view.
                LogUtils.i("--------------listAll----onFailure-------"+msg);
            }
        });
    }

}
