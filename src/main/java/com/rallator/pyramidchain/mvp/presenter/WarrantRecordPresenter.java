/*
 * Loads one page of authorization records. getWarrant passes the page index and size, both as
 * strings, to ContentData to build the request and sends it through the model. The raw
 * BaseRSAResult is forwarded to the view; failures are logged and then passed to the view's
 * getFailure.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.WarrantRecordContract;
import com.rallator.pyramidchain.mvp.model.WarrantRecordModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class WarrantRecordPresenter extends BasePresenter<WarrantRecordContract.WarrantRecordView, WarrantRecordContract.WarrantRecordModel> {
    public WarrantRecordPresenter(WarrantRecordContract.WarrantRecordView view) {
        super(new WarrantRecordModel(), view);
    }

    //获取授权记录
    public void getWarrant(String pageIndex, String pageSize) {
        // Paging values reach ContentData unchanged; this method checks neither their format nor
        // their range.
        String enStr = ContentData.getWarrant(pageIndex, pageSize);
        mModel.getWarrant(enStr).compose(RxTransformer.transformWithLoading(getView())).subscribe(new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult response) {
                getView().getWarrant(response);
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.d("====" + msg);
                getView().getFailure(msg, code);
            }
        });
    }
}
