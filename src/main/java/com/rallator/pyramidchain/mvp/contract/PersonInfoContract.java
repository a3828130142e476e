/*
 * Contract for three requests: getPersonliceList, getUpImageCode and DelectEquipment. Each maps
 * one rsaContent string to an Observable of BaseRSAResult, whose body the view receives.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface PersonInfoContract {
    interface PersonInfoView extends BaseView {
        /**
         * This is the generic failure callback. Unlike the other two requests, getUpImageCode has
         * no failure form of its own.
         */
        void getFailure(String msg, int type);

        void getPersonliceList(BaseRSAResult body);

        void getPersonliceListFailure(String msg, int type);

        void getUpImageCode(BaseRSAResult body);

        void DelectEquipment(BaseRSAResult body);

        void DelectEquipmentFailure(String msg, int type);
    }

    interface PersonInfoModel extends BaseModel {
        Observable<BaseRSAResult> getPersonliceList(String rsaContent);

        Observable<BaseRSAResult> getUpImageCode(String rsaContent);

        Observable<BaseRSAResult> DelectEquipment(String rsaContent);
    }
}
