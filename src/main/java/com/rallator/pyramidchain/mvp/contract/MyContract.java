/*
 * Contract for one request. The model's getPersonal maps an rsaContent string to an Observable of
 * BaseRSAResult, and the view has getPersonalcode for a BaseRSAResult and getFailure for a message
 * with an int type.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface MyContract {
    interface MyView extends BaseView {
        void getFailure(String msg, int type);

        void getPersonalcode(BaseRSAResult result);
    }

    interface MyModel extends BaseModel {
        Observable<BaseRSAResult> getPersonal(String rsaContent);
    }
}
