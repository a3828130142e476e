/*
 * Contract for the main screen's two requests. Each maps one rsaContent string to an Observable of
 * BaseRSAResult, whose body the view receives.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface MainContract {
    interface MainView extends BaseView {
        /**
         * Only insterAccessRecords has a failure callback of its own.
         */
        void getFailure(String msg, int type);

        void getPersonalcode(BaseRSAResult result);

        void insterAccessRecords(BaseRSAResult body);

        void getinsterAccessRecordsFailure(String msg, int type);
    }

    interface MainModel extends BaseModel {
        Observable<BaseRSAResult> insterAccessRecords(String rsaContent);

        /**
         * This is named getPersonal here but getPersonalcode on the view.
         */
        Observable<BaseRSAResult> getPersonal(String rsaContent);
    }
}
