/*
 * Contract for three licence requests: getPersonliceList, getLegalPersonliceList and
 * insterElectronicSeal. Each maps one rsaContent string to an Observable of BaseRSAResult, whose
 * body the view receives.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface LicenceContract {
    interface LicenceView extends BaseView {
        /**
         * This is the generic failure callback. Unlike the other two requests, getPersonliceList
         * has no failure form of its own.
         */
        void getFailure(String msg, int type);

        void getPersonliceList(BaseRSAResult result);

        void getLegalPersonliceList(BaseRSAResult body);

        void getLegalPersonliceListFailure(String msg, int type);

        void insterElectronicSeal(BaseRSAResult body);

        void getinsterElectronicSealFailure(String msg, int type);
    }

    interface LicenceModel extends BaseModel {
        Observable<BaseRSAResult> getPersonliceList(String rsaContent);

        Observable<BaseRSAResult> getLegalPersonliceList(String rsaContent);

        Observable<BaseRSAResult> insterElectronicSeal(String rsaContent);
    }
}
