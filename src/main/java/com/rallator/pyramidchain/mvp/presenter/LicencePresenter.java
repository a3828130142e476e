/*
 * Runs three independent requests for the licence screen: a personal licence list, a legal-person
 * licence list, and an electronic seal insertion. Each method builds a string payload with
 * ContentData and sends it through the matching LicenceModel call. The call is composed with
 * RxTransformer.transformWithLoading for the view, and the BaseObserver outcome goes to a view
 * callback. The two list requests share the payload from ContentData.getCollectList but use
 * different model calls. Their failures go to different view methods, so the view can tell which
 * list failed.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LicenceContract;
import com.rallator.pyramidchain.mvp.model.LicenceModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class LicencePresenter extends BasePresenter<LicenceContract.LicenceView
        , LicenceContract.LicenceModel> {

    public LicencePresenter(LicenceContract.LicenceView view) {
        super(new LicenceModel(), view);
    }

    /**
     * Failures here go to the generic getFailure. The legal-person list below has its own failure
     * callback instead.
     */
    public void getPersonliceList() {
        String data = ContentData.getCollectList();
        mModel.getPersonliceList(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getPersonliceList(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg,code);

                    }
                });
    }

    public void getLegalPersonliceList() {
        String data = ContentData.getCollectList();
        mModel.getLegalPersonliceList(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getLegalPersonliceList(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getLegalPersonliceListFailure(msg,code);

                    }
                });
    }

    /**
     * The card, the two public-key coordinate strings and companyId are packed into one payload.
     * Success and failure each have seal-specific view callbacks, and the failure message is also
     * logged.
     */
    public void insterElectronicSeal(String card,String publicX,String publicY,String companyId) {
        String data = ContentData.insterElectronicSeal(card,publicX,publicY,companyId);
        mModel.insterElectronicSeal(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().insterElectronicSeal(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getinsterElectronicSealFailure(msg,code);

                    }
                });
    }
}
