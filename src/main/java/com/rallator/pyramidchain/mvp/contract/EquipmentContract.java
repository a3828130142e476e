/*
 * Contract for an equipment list and its delete request. Each maps one rsaContent string to an
 * Observable of BaseRSAResult, whose body the view receives.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface EquipmentContract {
    interface EquipmentView extends BaseView {
        /**
         * This is the generic failure callback. Only DelectEquipment has a failure callback of its
         * own.
         */
        void getFailure(String msg, int type);

        void getEquipmentList(BaseRSAResult result);

        void DelectEquipment(BaseRSAResult body);

        void DelectEquipmentFailure(String msg, int type);
    }

    interface EquipmentModel extends BaseModel {
        Observable<BaseRSAResult> getEquipmentList(String rsaContent);

        Observable<BaseRSAResult> DelectEquipment(String rsaContent);
    }
}
