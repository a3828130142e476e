/*
 * Submits a company registration form and asks the server for a verification code, reporting the
 * result to a FaRenView. geLagalRegistercode copies thirteen caller-supplied strings into a map
 * and adds the stored address as operationAddress. It then posts the map as a single JSON string,
 * and the observer forwards either the response or the failure details to the view.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.FaRenView;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class FaRenZhuCePresenter extends BasePresenter<FaRenView, MainModel> {

    private final ApiService mApiService = ApiEngine.getInstance().getApiService();

    public FaRenZhuCePresenter(FaRenView view) {
        super(view);
    }

    /**
     * 发送验证码
     */


    public void geLagalRegistercode(String enterpriseUrl, String entName, String license, String entType,
                                    String regTime, String validTime, String scope, String entAddress, String corporation, String corPhone, String corNo, String office, String regCapital) {
        Map<String, String> map = new HashMap<>();
        map.put("enterpriseUrl", enterpriseUrl);
        map.put("entName", entName);
        map.put("license", license);
        map.put("entType", entType);
        map.put("regTime", regTime);
        map.put("validTime", validTime);
        map.put("scope", scope);
        map.put("entAddress", entAddress);
        map.put("corporation", corporation);
        map.put("corPhone", corPhone);
        map.put("corNo", corNo);
        map.put("office", office);
        map.put("regCapital", regCapital);
        // operationAddress is read from preferences at call time rather than supplied by the
        // caller.
        map.put("operationAddress", SPUtils.getPrefString("address"));


        String json = new Gson().toJson(map);


        addSubscription(mApiService.geLagalRegistercode(json), new BaseObserver<RegisterPhoneCodeResponse>() {
            @Override
            public void onSuccess(RegisterPhoneCodeResponse bean) {

                // The view receives the response before its message is logged.
                getView().geLagalRegistercode(bean);
                LogUtils.d("====", bean.getMsg());


            }

            @Override
            public void onFailure(String msg, int code) {
                // Both the message and the code are passed on to getRegiterFailure.
                LogUtils.d("====" + msg);

                getView().getRegiterFailure(msg, code);

            }
        });

    }

}
