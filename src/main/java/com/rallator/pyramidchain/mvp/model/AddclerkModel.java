/*
 * Implements AddclerkContract's model as three one-line delegations. Each method forwards its
 * string unchanged to the mApiService method of the same name and returns that Observable without
 * scheduling or handling errors.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.AddclerkContract;

import io.reactivex.Observable;

public class AddclerkModel implements AddclerkContract.AddclerkModel {
    @Override
    public Observable<BaseRSAResult> getCheckCode(String str) {
        return mApiService.getCheckCode(str);
    }

    @Override
    public Observable<BaseRSAResult> selectEmpowerRemarks(String str) {
        return mApiService.selectEmpowerRemarks(str);
    }

    @Override
    public Observable<BaseRSAResult> getContrastcode(String str) {
        return mApiService.getContrastcode(str);
    }


}
