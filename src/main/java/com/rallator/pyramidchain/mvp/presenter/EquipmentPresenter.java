/*
 * Lists and unbinds devices for the equipment screen on top of the MVP base presenter.
 * getEquipmentList and DelectEquipment encode their arguments through ContentData and call the
 * model. untieDevice sends a Gson JSON map straight to the ApiEngine service instead. All three
 * wrap the Observable in RxTransformer's loading transformer, which is given the view. They then
 * forward the BaseRSAResult or the failure message and code to view callbacks. Both unbind routes
 * report to the same DelectEquipment and DelectEquipmentFailure pair, so the view handles either
 * route alike.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.google.gson.Gson;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.EquipmentContract;
import com.rallator.pyramidchain.mvp.model.EquipmentModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class EquipmentPresenter extends BasePresenter<EquipmentContract.EquipmentView, EquipmentContract.EquipmentModel> {
    public EquipmentPresenter(EquipmentContract.EquipmentView view) {
        // Each presenter builds its own EquipmentModel; the base class keeps it as mModel next to
        // the view.
        super(new EquipmentModel(), view);
    }

    public void getEquipmentList(String code) {
        String data = ContentData.getEquipmentList(code);
        mModel.getEquipmentList(data)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        // The whole BaseRSAResult is handed over unchanged; reading its data is
                        // left to the view.
                        getView().getEquipmentList(data);
                    }

                    public void onFailure(String msg, int code) {
                        // List failures use the general getFailure callback, not the
                        // unbind-specific one.
                        getView().getFailure(msg, code);
                    }
                });
    }

    /**
     * Unbinds one phone from one device through the newer API (its payload is a JSON map the
     * request interceptor encrypts); the answer goes to the same callbacks as DelectEquipment.
     */
    public void untieDevice(String meid, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("meid", meid);
        map.put("phone", phone);
        // A new Gson instance is created per call; the keys "meid" and "phone" must match what the
        // service expects.
        ApiEngine.getInstance().getApiService().untieDevice(new Gson().toJson(map))
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().DelectEquipment(data);
                    }

                    public void onFailure(String msg, int code) {
                        getView().DelectEquipmentFailure(msg, code);
                    }
                });
    }

    public void DelectEquipment(String meid,String phone) {
        // The older route: ContentData encodes meid and phone into one string before the model
        // sends it.
        String data = ContentData.DelectEquipment(meid,phone);
        mModel.DelectEquipment(data)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().DelectEquipment(data);
                    }

                    public void onFailure(String msg, int code) {
                        getView().DelectEquipmentFailure(msg, code);
                    }
                });
    }
}
