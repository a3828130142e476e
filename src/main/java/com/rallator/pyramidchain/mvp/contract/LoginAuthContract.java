/*
 * Contract for login authorisation. confirmCallback and confirmCallbackAdmin each map one
 * rsaContent string to an Observable of BaseRSAResult, whose body the view receives.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface LoginAuthContract {
    interface LoginAuthView extends BaseView {
        /**
         * This is the generic failure callback. Only confirmCallbackAdmin has a failure callback
         * of its own.
         */
        void getFailure(String msg, int type);

        void confirmCallback(BaseRSAResult body);

        void confirmCallbackAdmin(BaseRSAResult body);

        void getconfirmCallbackAdminFailure(String msg, int type);
    }

    interface LoginAuthModel extends BaseModel {
        Observable<BaseRSAResult> confirmCallback(String rsaContent);

        Observable<BaseRSAResult> confirmCallbackAdmin(String rsaContent);
    }
}
