package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.SearchFriendContract;
import com.rallator.pyramidchain.mvp.model.SearchFriendModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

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
                        getView().listInfoByPhone(response, phone);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });


    }
}
