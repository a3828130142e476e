/*
 * Fetches details for a card in two ways: the card's own details, and its delegatee details
 * through the empowerId payload. Both methods build a ContentData payload from the card string,
 * send it through LicenseDetailModel with the loading transformer, and report through
 * BaseObserver. The two requests are independent of each other. Each has its own success callback,
 * and only the delegatee request has a dedicated failure callback.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LicenseDetailContract;
import com.rallator.pyramidchain.mvp.model.LicenseDetailModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class LicenseDetailPresenter extends BasePresenter<LicenseDetailContract.LicenseDetailView
        , LicenseDetailContract.LicenseDetailModel> {

    public LicenseDetailPresenter(LicenseDetailContract.LicenseDetailView view) {
        super(new LicenseDetailModel(), view);
    }

    public void selectCardDetails(String card) {
        String data = ContentData.selectCardDetails(card);
        mModel.selectCardDetails(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().selectCardDetails(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg,code);

                    }
                });
    }

    /**
     * The payload comes from ContentData.empowerId but is sent via the model's
     * selectDelegateeDetails. The result reaches the view as selectDelegateeDetails, so the view
     * callbacks follow the model call's name rather than this method's.
     */
    public void empowerId(String card) {
        String data = ContentData.empowerId(card);
        mModel.selectDelegateeDetails(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().selectDelegateeDetails(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().selectDelegateeDetailsFailure(msg,code);

                    }
                });
    }
}
