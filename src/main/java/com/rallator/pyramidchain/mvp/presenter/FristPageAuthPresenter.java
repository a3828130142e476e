package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.FristPageAuthContract;
import com.rallator.pyramidchain.mvp.model.FristPageAuthModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class FristPageAuthPresenter extends BasePresenter<FristPageAuthContract.FristPageAuthView, FristPageAuthContract.FristPageAuthModel> {
    public FristPageAuthPresenter(FristPageAuthContract.FristPageAuthView view) {
        super(new FristPageAuthModel(), view);
    }

    public void getPersonAuth(String userid) {
        String dataYh = ContentData.getPersonAuth(userid);
        mModel.getAuthlist(dataYh)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().getAuthlist(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }
}
