/*
 * Contract for two detail requests, selectCardDetails and selectDelegateeDetails. Each maps one
 * rsaContent string to an Observable of BaseRSAResult, whose body the view receives.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface LicenseDetailContract {
    interface LicenseDetailView extends BaseView {
        /**
         * This is the generic failure callback. selectCardDetails has no failure form of its own.
         */
        void getFailure(String msg, int type);

        void selectCardDetails(BaseRSAResult body);

        void selectDelegateeDetails(BaseRSAResult body);

        void selectDelegateeDetailsFailure(String msg, int type);
    }

    interface LicenseDetailModel extends BaseModel {
        Observable<BaseRSAResult> selectCardDetails(String rsaContent);

        Observable<BaseRSAResult> selectDelegateeDetails(String rsaContent);
    }
}
