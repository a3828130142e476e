/*
 * Sends a login-code request built from a single pass string and returns the
 * RegisterPhoneCodeResponse to the view. LoginModel is created in the constructor. The request
 * method builds the payload with ContentData.getLogincode and applies the loading transformer for
 * the view. It routes success to getLogincode and failure to getRegiterFailure, without logging
 * either.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.LoginContract;
import com.rallator.pyramidchain.mvp.model.LoginModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView
        , LoginContract.LoginModel> {


    public LoginPresenter(LoginContract.LoginView view) {
        super(new LoginModel(), view);
    }

    /**
     * getView() is called again inside each callback, so the result goes to whatever view the
     * presenter holds when the response arrives.
     */
    public void getLogincode(String pass) {
        String result = ContentData.getLogincode(pass);
        mModel.getLogincode(result)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
                    @Override
                    public void onSuccess(RegisterPhoneCodeResponse response) {
                        getView().getLogincode(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getRegiterFailure(msg,code);

                    }
                });
    }


}
