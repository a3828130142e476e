/*
 * Contract for login confirmation. confirmLoginCallback and accessLog each map one rsaContent
 * string to an Observable of BaseRSAResult, and the view receives either body.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface ConLoginContract {
    interface ConLoginView extends BaseView {
        void getFailure(String msg, int type);

        void confirmLoginCallback(BaseRSAResult body);

        /**
         * Only confirmLoginCallback has a failure callback of its own; accessLog has none.
         */
        void getconfirmLoginCallbackFailure(String msg, int type);

        void accessLog(BaseRSAResult body);
    }

    interface ConLoginModel extends BaseModel {
        Observable<BaseRSAResult> confirmLoginCallback(String rsaContent);

        Observable<BaseRSAResult> accessLog(String rsaContent);
    }
}
