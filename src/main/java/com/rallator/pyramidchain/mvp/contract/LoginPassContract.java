/*
 * Same shape as LoginContract. getLogincode maps one rsaContent string to an Observable of
 * RegisterPhoneCodeResponse, and the view has getLogincode for that response and getRegiterFailure
 * for a message with an int type.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;

import io.reactivex.Observable;

public interface LoginPassContract {
    interface LoginPassView extends BaseView {
        void getRegiterFailure(String msg, int type);

        void getLogincode(RegisterPhoneCodeResponse body);
    }

    interface LoginPassModel extends BaseModel {
        Observable<RegisterPhoneCodeResponse> getLogincode(String rsaContent);
    }
}
