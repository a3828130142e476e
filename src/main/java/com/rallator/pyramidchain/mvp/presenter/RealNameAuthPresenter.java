/*
 * Runs three server calls for real-name verification: a face and identity comparison, binding a
 * person's phone, ID card and device ID, and enterprise legal-person registration. Each method has
 * the same shape. ContentData turns the raw fields into a request string, the matching
 * RealNameAuthModel call sends it inside the view's loading transformer, and the view callback of
 * the same name receives the result. Each call has its own failure callback, and no state is kept
 * between calls.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.RealNameAuthContract;
import com.rallator.pyramidchain.mvp.model.RealNameAuthModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

/**
 * 实名认证
 */
public class RealNameAuthPresenter extends BasePresenter<RealNameAuthContract.RealNameAuthView, RealNameAuthContract.RealNameAuthModel> {

    public RealNameAuthPresenter(RealNameAuthContract.RealNameAuthView baseView) {
        super(new RealNameAuthModel(), baseView);
    }

    /**
     * Sends the comparison request built from the name, phone, ID number, face image URL and
     * device ID; errors reach getContrastcodeFailure with the observer's message and code.
     */
    public void getContrastcode(String userName, String phone, String cardNo, String faceUrl, String meid) {
        String data = ContentData.getContrastcode(userName, phone, cardNo, faceUrl, meid);
        mModel.getContrastcode(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getContrastcode(response);
                        LogUtils.d("====", response.getMsg());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getContrastcodeFailure(msg, code);
                    }
                });


    }

    /**
     * 绑定个人网络接口
     */
    public void landByPhoneAndCardAndMeid(String name, String phone, String cardNo, String meid) {
        // Binding failures go to landByPhoneAndCardAndMeidFailure rather than the comparison's
        // failure callback, so the view can tell which step failed.
        String data = ContentData.landByPhoneAndCardAndMeid(name, phone, cardNo, meid);
        mModel.landByPhoneAndCardAndMeid(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().landByPhoneAndCardAndMeid(response);
                        LogUtils.d("====", response.getMsg());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().landByPhoneAndCardAndMeidFailure(msg, code);
                    }
                });


    }

    /**
     * 企业法人注册
     */
    public void geLagalRegistercode(String enterpriseUrl, String entName, String license,
                                    String entType, String regTime, String validTime,
                                    String scope, String entAddress, String corporation,
                                    String corPhone, String corNo, String office,
                                    String regCapital) {
        // The thirteen String fields are forwarded in the order received. Swapping two of them
        // still compiles but sends the wrong values.
        String data = ContentData.geLagalRegistercode(enterpriseUrl, entName, license,
                entType, regTime, validTime,
                scope, entAddress, corporation,
                corPhone, corNo, office,
                regCapital);
        mModel.geLagalRegistercode(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
                    @Override
                    public void onSuccess(RegisterPhoneCodeResponse response) {
                        getView().geLagalRegistercode(response);
                        LogUtils.d("====", response.getMsg());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getRegiterFailure(msg, code);
                    }
                });


    }
}
