/*
 * Implements PersonInfoContract's model by forwarding three requests unchanged to mApiService.
 * getPersonliceList reaches the same call as LicenceModel, and DelectEquipment the same as
 * EquipmentModel, so a change to either request affects those models too.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.PersonInfoContract;

import io.reactivex.Observable;

public class PersonInfoModel implements PersonInfoContract.PersonInfoModel {
    @Override
    public Observable<BaseRSAResult> getUpImageCode(String phone) {
        return mApiService.getUpImageCode(phone);
    }

    @Override
    public Observable<BaseRSAResult> getPersonliceList(String str) {
        return mApiService.getPersonliceList(str);
    }

    @Override
    public Observable<BaseRSAResult> DelectEquipment(String phone) {
        return mApiService.DelectEquipment(phone);
    }


}
