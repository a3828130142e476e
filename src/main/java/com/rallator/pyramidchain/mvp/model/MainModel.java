/*
 * Implements MainContract's model. getPersonal and insterAccessRecords each forward their string
 * unchanged to the same-named mApiService method; getPersonal is the same request MyModel makes.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.MainContract;

import io.reactivex.Observable;

public class MainModel implements MainContract.MainModel {


    @Override
    public Observable<BaseRSAResult> getPersonal(String str) {
        return mApiService.getPersonal(str);
    }

    @Override
    public Observable<BaseRSAResult> insterAccessRecords(String str) {
        return mApiService.insterAccessRecords(str);
    }


}
