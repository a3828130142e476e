/*
 * Contract for two admin-change requests. Each model call maps one rsaContent string to an
 * Observable of BaseRSAResult, and the view has a success callback and a message-plus-type failure
 * callback for each request, with no generic getFailure.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface ChangeAdminContract {
    interface ChangeAdminView extends BaseView {
        void getChangeAdminCodeFailure(String msg, int type);

        void ChangeAdminCode(BaseRSAResult body);

        void getChangeAdminCancleCodeFailure(String msg, int type);

        void ChangeAdminCancleCode(BaseRSAResult body);


    }

    interface ChangeAdminModel extends BaseModel {
        Observable<BaseRSAResult> ChangeAdminCode(String rsaContent);

        Observable<BaseRSAResult> ChangeAdminCancleCode(String rsaContent);
    }
}
