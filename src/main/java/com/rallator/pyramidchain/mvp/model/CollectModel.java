/*
 * Implements CollectContract's model with three delegations: getCollectList, getDelectCollectList
 * and getCollectListsort. Each passes its string unchanged to the same-named mApiService method
 * and returns that Observable without subscribing to it.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.CollectContract;

import io.reactivex.Observable;

public class CollectModel implements CollectContract.CollectModel {

    @Override
    public Observable<BaseRSAResult> getCollectList(String str) {
        return mApiService.getCollectList(str);
    }

    @Override
    public Observable<BaseRSAResult> getDelectCollectList(String str) {
        return mApiService.getDelectCollectList(str);
    }

    @Override
    public Observable<BaseRSAResult> getCollectListsort(String str) {
        return mApiService.getCollectListsort(str);
    }
}
