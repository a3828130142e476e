/*
 * Model for friend search. listInfoByPhone hands its string, as given, to
 * mApiService.listInfoByPhone and returns the resulting Observable unchanged.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.SearchFriendContract;

import io.reactivex.Observable;

/**
 * @des 搜索好友Model层
 */
public class SearchFriendModel implements SearchFriendContract.SearchFriendModel {
    @Override
    public Observable<BaseRSAResult> listInfoByPhone(String data) {
        return mApiService.listInfoByPhone(data);
    }
}
