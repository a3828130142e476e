/*
 * Fetches a paged list of legal-person authorization records for one user and hands the raw
 * BaseRSAResult back to the view. The constructor pairs the view with a new LegalPersonRecordModel
 * through BasePresenter, which supplies mModel and getView() to the single request method.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LegalPersonRecordContract;
import com.rallator.pyramidchain.mvp.model.LegalPersonRecordModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

public class LegalPersonRecordPresenter extends BasePresenter<LegalPersonRecordContract.LegalPersonRecordView
        , LegalPersonRecordContract.LegalPersonRecordModel> {


    public LegalPersonRecordPresenter(LegalPersonRecordContract.LegalPersonRecordView view) {
        super(new LegalPersonRecordModel(), view);
    }

    /**
     * Page and size are passed as strings straight into the ContentData payload builder. Nothing
     * is parsed or range-checked here, so the server receives whatever the caller supplies.
     */
    public void getLegalPersonAuth(String userid,String page,String size) {
        String result = ContentData.getLegalPersonAuth(userid,page,size);
        mModel.getLegalPersonAuth(result)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getLegalPersonAuth(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg,code);

                    }
                });
    }
}
