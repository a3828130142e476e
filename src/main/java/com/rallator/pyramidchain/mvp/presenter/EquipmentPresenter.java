package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.EquipmentContract;
import com.rallator.pyramidchain.mvp.model.EquipmentModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

public class EquipmentPresenter extends BasePresenter<EquipmentContract.EquipmentView, EquipmentContract.EquipmentModel> {
    public EquipmentPresenter(EquipmentContract.EquipmentView view) {
        super(new EquipmentModel(), view);
    }

    public void getEquipmentList(String code) {
        String data = ContentData.getEquipmentList(code);
        mModel.getEquipmentList(data)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().getEquipmentList(data);
                    }

                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg, code);
                    }
                });
    }

    public void DelectEquipment(String meid,String phone) {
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
