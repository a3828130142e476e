/*
 * Contract for one login-code request. Its model maps an rsaContent string to an Observable of
 * RegisterPhoneCodeResponse rather than BaseRSAResult, and the view gets that response or a
 * message with an int type.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;

import io.reactivex.Observable;

public interface LoginContract {
    interface LoginView extends BaseView {
        void getRegiterFailure(String msg, int type);

        void getLogincode(RegisterPhoneCodeResponse body);
    }

    interface LoginModel extends BaseModel {
        Observable<RegisterPhoneCodeResponse> getLogincode(String rsaContent);
    }
}
