/*
 * Contract for four record requests: getLoginRecord, getWarrant, getLegalPersonAuth and
 * getPersonAuth. Each maps one rsaContent string to an Observable of BaseRSAResult, whose body the
 * view receives.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface RecordContract {
    interface RecordView extends BaseView {
        /**
         * This is the generic failure callback. getWarrant is the only request without a failure
         * callback of its own.
         */
        void getFailure(String msg, int type);

        void getLoginRecord(BaseRSAResult body);

        void getLoginRecordFailure(String msg, int type);

        void getWarrant(BaseRSAResult body);

        void getLegalPersonAuth(BaseRSAResult body);

        void getLegalPersonAuthFailure(String msg, int type);

        void getPersonAuth(BaseRSAResult body);

        void getPersonAuthFailure(String msg, int type);
    }

    interface RecordModel extends BaseModel {
        Observable<BaseRSAResult> getLoginRecord(String rsaContent);

        Observable<BaseRSAResult> getWarrant(String rsaContent);

        Observable<BaseRSAResult> getLegalPersonAuth(String rsaContent);

        Observable<BaseRSAResult> getPersonAuth(String rsaContent);
    }
}
