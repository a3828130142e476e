/*
 * Implements EquipmentContract's model. getEquipmentList and DelectEquipment each forward their
 * request string unchanged to the same-named mApiService method and return its Observable as is.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.EquipmentContract;

import io.reactivex.Observable;

public class EquipmentModel implements EquipmentContract.EquipmentModel {
    @Override
    public Observable<BaseRSAResult> getEquipmentList(String str) {
        return mApiService.getEquipmentList(str);
    }

    @Override
    public Observable<BaseRSAResult> DelectEquipment(String str) {
        return mApiService.DelectEquipment(str);
    }

}
