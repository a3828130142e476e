/*
 * Looks up users by phone number and can send an invitation to one. The one-argument method uses
 * SearchFriendModel and a ContentData payload. The two-argument method builds plain JSON with Gson
 * and calls the API service directly, choosing the invitation or lookup call by tag. Both answer
 * through the view's listInfoByPhone with the phone echoed back, plus the tag in the second case.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.SearchFriendContract;
import com.rallator.pyramidchain.mvp.model.SearchFriendModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchFriendPresenter extends BasePresenter<SearchFriendContract.SearchFriendView, SearchFriendContract.SearchFriendModel> {

    public SearchFriendPresenter(SearchFriendContract.SearchFriendView baseView) {
        super(new SearchFriendModel(), baseView);
    }

    /**
     * 按手机号查找用户
     */
    public void listInfoByPhone(String phone) {
        String data = ContentData.listInfoByPhone(phone);
        mModel.listInfoByPhone(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        // The searched phone is passed back with the result so the view can match
                        // the answer to the number it asked about.
                        getView().listInfoByPhone(response, phone);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });


    }

    /**
     * Address-book action on one number: tag "3" sends the invitation SMS, any other tag looks the
     * user up. The tag comes back with the answer so the view knows which it was.
     */
    public void listInfoByPhone(String phone, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        String data = new Gson().toJson(map);
        // The ApiService comes from the ApiEngine singleton, skipping SearchFriendModel.
        // TextUtils.equals makes a null tag count as a lookup rather than throwing.
        com.rallator.pyramidchain.mvp.network.ApiService api = ApiEngine.getInstance().getApiService();
        (TextUtils.equals(tag, "3") ? api.yao(data) : api.listInfoByPhone(data))
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().listInfoByPhone(response, phone, tag);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }
}
