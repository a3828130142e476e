/*
 * Fetches a paged list of personal authorization records for one user and hands the BaseRSAResult
 * to the view. The constructor binds a PersonAuthRecordModel. getPersonAuth builds the payload
 * with ContentData.getPersonAuthList from the user id, page and size, then applies the loading
 * transformer. Success goes to getPersonAuth, and failure, after logging, goes to getFailure.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.PersonAuthRecordContract;
import com.rallator.pyramidchain.mvp.model.PersonAuthRecordModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class PersonAuthRecordPresenter extends BasePresenter<PersonAuthRecordContract.PersonAuthRecordView
        , PersonAuthRecordContract.PersonAuthRecordModel> {


    public PersonAuthRecordPresenter(PersonAuthRecordContract.PersonAuthRecordView view) {
        super(new PersonAuthRecordModel(), view);
    }

    /**
     * All three arguments are strings and are forwarded without checks, so valid paging values
     * depend on the caller.
     */
    public void getPersonAuth(String userid,String page,String size) {
        String result = ContentData.getPersonAuthList(userid,page,size);
        mModel.getPersonAuth(result)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getPersonAuth(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg,code);

                    }
                });
    }
}
