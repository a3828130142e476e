/*
 * Presenter that loads authorization entries from one of four endpoints and hands them to a
 * FaRenView. Each public fetch serializes the same page and size map to JSON and subscribes
 * through the base class. On success it passes the result and a type code to jiemi, which
 * decrypts, parses and calls setData; on failure it calls showNoData. The type code, 1 to 4, is
 * how the view tells which request answered.
 */
package com.rallator.pyramidchain.ui.fristpage;

import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeRenAuthPresenter extends BasePresenter<GeRenAuthPresenter.FaRenView, MainModel> {

    /**
     * Obtained once in the constructor from ApiEngine's shared instance and reused by all four
     * requests.
     */
    private final ApiService mApiService;

    public GeRenAuthPresenter(FaRenView view) {
        super(view);
        mApiService = ApiEngine.getInstance().getApiService();
    }

    /**
     * setData receives the parsed list together with the type code of the request that produced
     * it.
     */
    interface FaRenView extends BaseView {
        void setData(List<FristPageAuthBean.ListBean> dataList, int type);
    }

    /**
     * 个人类型
     * type等于1
     */
    public void getGeWShou() {
        // The server receives a JSON object with page and size as strings, asking for page 1 with
        // five entries per page.
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "5");
        addSubscription(mApiService.getMeEmpower(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult baseRSAResult) {
                jiemi(baseRSAResult, 1);
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().showNoData();
            }
        });
    }

    /**
     * 法人类型
     * type等于3
     */
    public void getFaWoShou() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "5");
        addSubscription(mApiService.getMeEmpowerFa(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult baseRSAResult) {
                jiemi(baseRSAResult, 3);
                // The log runs after jiemi, so it records the undecoded result even when parsing
                // returned null.
                LogUtils.i("-----------------------getMeEmpowerFa修改往里哦框架-" + new Gson().toJson(baseRSAResult));
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().showNoData();
            }
        });

    }

    /**
     * A null parse result turns into showNoData; otherwise the bean's list is passed on unchecked,
     * together with the given type code.
     */
    private void jiemi(BaseRSAResult baseRSAResult, int i) {
        FristPageAuthBean fristPageAuthBean = GsonUtils.josnToModuleSm4(baseRSAResult.getData(), FristPageAuthBean.class);
        if (fristPageAuthBean == null) {
            getView().showNoData();
            return;
        }
        getView().setData(fristPageAuthBean.getList(), i);
    }

    /**
     * 个人-收到授权
     * type等于2
     */
    public void getGeReShouWo() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "5");
        addSubscription(mApiService.getEmpowerMe(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult baseRSAResult) {
                jiemi(baseRSAResult, 2);
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().showNoData();
            }
        });
    }

    /**
     * 法人类型-收到授权
     * 4:收到授权的
     */
    public void getFaRShouW() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "5");
        addSubscription(mApiService.getEmpowerMeFa(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult baseRSAResult) {
                LogUtils.i("----------------------fffffffff222222222222-修改往里哦框架-");
                jiemi(baseRSAResult, 4);
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().showNoData();
            }
        });
    }

}
