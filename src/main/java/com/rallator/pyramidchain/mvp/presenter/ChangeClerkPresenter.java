/*
 * Sends the change-clerk request and its cancellation through ChangeClerkModel, each with the
 * loading transformer, and reports the BaseRSAResult or the failure to a dedicated view callback.
 * Unlike ChangeAdminPresenter, this presenter forwards failures without logging them.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ChangeClerkContract;
import com.rallator.pyramidchain.mvp.model.ChangeClerkModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

/**
 * @des 更换文员Presenter层
 */
public class ChangeClerkPresenter extends BasePresenter<ChangeClerkContract.ChangeClerkView, ChangeClerkContract.ChangeClerkModel> {

    public ChangeClerkPresenter(ChangeClerkContract.ChangeClerkView view) {
        super(new ChangeClerkModel(), view);
    }

    /**
     * Besides the key and identity, the clerk request carries a start time, an end time and a
     * remark, all passed to ContentData.ChangeClerkCode as given.
     */
    public void ChangeClerkCode(String key, String startTime, String endTime, String remark, String identity) {
        String json = ContentData.ChangeClerkCode(key, startTime, endTime, remark, identity);
        mModel.ChangeClerkCode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().ChangeClerkCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getChangeClerkCodeFailure(msg, code);
                    }

                });
    }

    public void ChangeClerkCancleCode(String key) {
        // The body comes from ContentData.ChangeAdminCancleCode, the same builder the
        // administrator cancel uses; only the model endpoint, ChangeClerkCancleCode, differs.
        String json = ContentData.ChangeAdminCancleCode(key);
        mModel.ChangeClerkCancleCode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().ChangeClerkCancleCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getChangeClerkCancleCodeFailure(msg, code);
                    }

                });
    }

}
