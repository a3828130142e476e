/*
 * Requests a login verification code for a phone number and returns the RegisterPhoneCodeResponse
 * to the view. The constructor binds a LoginPassModel. The payload built by
 * ContentData.getLoginPasscode is sent through the model's getLogincode call with the loading
 * transformer applied for the view.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.LoginPassContract;
import com.rallator.pyramidchain.mvp.model.LoginPassModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class LoginPassPresenter extends BasePresenter<LoginPassContract.LoginPassView
        , LoginPassContract.LoginPassModel> {


    public LoginPassPresenter(LoginPassContract.LoginPassView view) {
        super(new LoginPassModel(), view);
    }

    public void getLoginPasscode(String phone) {
        String result = ContentData.getLoginPasscode(phone);
        mModel.getLogincode(result)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
                    @Override
                    public void onSuccess(RegisterPhoneCodeResponse response) {
                        getView().getLogincode(response);
                        // The server message is logged only after the view has already been handed
                        // the response.
                        LogUtils.d("====",response.getMsg());

                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        // Failures are logged and then forwarded to getRegiterFailure with the
                        // server message and code.
                        LogUtils.d("====" + msg);
                        getView().getRegiterFailure(msg,code);

                    }
                });
    }


}
