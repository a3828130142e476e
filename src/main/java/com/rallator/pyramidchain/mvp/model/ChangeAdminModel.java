/*
 * Implements ChangeAdminContract's model. ChangeAdminCode and ChangeAdminCancleCode each pass
 * their request string straight to the same-named mApiService call and return its Observable,
 * keeping no state between the two.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ChangeAdminContract;

import io.reactivex.Observable;

public class ChangeAdminModel implements ChangeAdminContract.ChangeAdminModel {
    @Override
    public Observable<BaseRSAResult> ChangeAdminCode(String str) {
        return mApiService.ChangeAdminCode(str);
    }

    @Override
    public Observable<BaseRSAResult> ChangeAdminCancleCode(String str) {
        return mApiService.ChangeAdminCancleCode(str);
    }
}
