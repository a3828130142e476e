package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.AddclerkContract;
import com.rallator.pyramidchain.mvp.model.AddclerkModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

/**
 * @des 添加文员Presenter层
 */
public class AddclerkPresenter extends BasePresenter<AddclerkContract.AddclerkView, AddclerkContract.AddclerkModel> {

    /**
     * The presenter creates its own AddclerkModel, while the caller supplies the view.
     */
    public AddclerkPresenter(AddclerkContract.AddclerkView view) {
        super(new AddclerkModel(), view);
    }

    /**
     * All fourteen values are Strings passed by position to ContentData.getInsertEmpower. Swapping
     * two of them still compiles but fills the wrong fields.
     */
    public void getInsertEmpower(String startTime, String endTime, String remarks, String matter, String authName,
                                 String authCompany, String delegateCard, String delegatePhone, String card, String cardType,
                                 String empowerIdentity, String identity, String checkId, String userId) {
        String json = ContentData.getInsertEmpower(startTime, endTime, remarks, matter, authName, authCompany,
                delegateCard, delegatePhone, card, cardType, empowerIdentity, identity, checkId, userId);
        // The payload is sent through the model's getCheckCode, and both outcomes reach the view's
        // getCheckCode callbacks.
        mModel.getCheckCode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getCheckCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getCheckCodeFailure(msg, code);
                    }

                });
    }

    /**
     * This takes no input. Its body is the one ContentData.getCollectList() builds, the same one
     * CollectPresenter.getCollectList sends.
     */
    public void selectEmpowerRemarks() {
        String json = ContentData.getCollectList();
        mModel.selectEmpowerRemarks(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().selectEmpowerRemarks(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().selectEmpowerRemarksFailure(msg, code);
                    }

                });
    }

    /**
     * 获取对比码
     */
    public void getContrastcode(String name, String phone, String cardNo, String faceUrl, String meid) {
        String json = ContentData.getContrastcode(name, phone, cardNo, faceUrl, meid);
        mModel.getContrastcode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult result) {
                        getView().getContrastcode(result);
                    }

                    // Failures go to the view's shared getFailure rather than a call-specific
                    // callback, unlike the other two requests in this class.
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg, code);
                    }

                });
    }

}
