/*
 * Looks up delegatee information for a given code and passes the server's BaseRSAResult to the
 * view. The presenter owns a LicenseAuthModel created in its constructor. The single request
 * method builds the payload with ContentData, runs it through the loading transformer and maps
 * success and failure to view callbacks.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LicenseAuthContract;
import com.rallator.pyramidchain.mvp.model.LicenseAuthModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class LicenseAuthPresenter extends BasePresenter<LicenseAuthContract.LicenseAuthView,
        LicenseAuthContract.LicenseAuthModel> {

    public LicenseAuthPresenter(LicenseAuthContract.LicenseAuthView view) {
        super(new LicenseAuthModel(), view);
    }

    public void getSelectDelegatee(String code) {
        String data = ContentData.getSelectDelegatee(code);
        mModel.getSelectDelegatee(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getSelectDelegatee(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        // The message is logged before the view is told, so the failure text
                        // appears in the debug log whatever the view does with it.
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg,code);

                    }
                });
    }
}
