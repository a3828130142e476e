/*
 * Sends the change-administrator request and its cancellation. Each method builds its body with
 * ContentData, sends it through ChangeAdminModel with the loading transformer, and reports the
 * BaseRSAResult or the failure to its own view callback. Both failure paths log the message with
 * LogUtils.d before forwarding it.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ChangeAdminContract;
import com.rallator.pyramidchain.mvp.model.ChangeAdminModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

/**
 * @des 更换管理员Presenter
 */
public class ChangeAdminPresenter extends BasePresenter<ChangeAdminContract.ChangeAdminView, ChangeAdminContract.ChangeAdminModel> {

    public ChangeAdminPresenter(ChangeAdminContract.ChangeAdminView view) {
        super(new ChangeAdminModel(), view);
    }

    /**
     * The scanned key and the identity go into the body together, and success goes to the view's
     * ChangeAdminCode.
     */
    public void ChangeAdminCode(String key, String identity) {
        String json = ContentData.ChangeAdminCode(key, identity);
        mModel.ChangeAdminCode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().ChangeAdminCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The message is logged at debug level with a ==== prefix, but the view
                        // still receives msg and code unchanged.
                        LogUtils.d("====" + msg);
                        getView().getChangeAdminCodeFailure(msg, code);
                    }

                });
    }

    /**
     * Only the key is sent. ChangeClerkPresenter builds its own cancel body with this same
     * ContentData.ChangeAdminCancleCode.
     */
    public void ChangeAdminCancleCode(String key) {
        String json = ContentData.ChangeAdminCancleCode(key);
        mModel.ChangeAdminCancleCode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().ChangeAdminCancleCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getChangeAdminCancleCodeFailure(msg, code);
                    }

                });
    }

}
