/*
 * Wraps the add-collection API call, returning its Observable; mApiService comes from BaseModel.
 */
package com.rallator.pyramidchain.ui.record;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.mvp.bean.CommonResult;

import io.reactivex.Observable;

public class LoginRecordDetailModel implements BaseModel {
    public Observable<CommonResult> getAddColl(String data) {
        return mApiService.getAddCollect(data);
    }
}
