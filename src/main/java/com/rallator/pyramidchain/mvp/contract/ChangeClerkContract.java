/*
 * Contract for two clerk-change requests. Each model call maps one rsaContent string to an
 * Observable of BaseRSAResult, and the view has a success callback and a message-plus-type failure
 * callback for each request, with no generic getFailure.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface ChangeClerkContract {
    interface ChangeClerkView extends BaseView {
        void getChangeClerkCodeFailure(String msg, int type);

        void ChangeClerkCode(BaseRSAResult body);

        void getChangeClerkCancleCodeFailure(String msg, int type);

        void ChangeClerkCancleCode(BaseRSAResult body);


    }

    interface ChangeClerkModel extends BaseModel {
        Observable<BaseRSAResult> ChangeClerkCode(String rsaContent);

        Observable<BaseRSAResult> ChangeClerkCancleCode(String rsaContent);
    }
}
