package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

/**
 * Each model method has a view callback of the same name that takes the emitted BaseRSAResult.
 */
public interface AddclerkContract {
    interface AddclerkView extends BaseView {
        void getFailure(String msg, int type);

        void getCheckCode(BaseRSAResult body);

        void getCheckCodeFailure(String msg, int type);

        /**
         * getContrastcode has no failure callback of its own, unlike the other two requests.
         */
        void getContrastcode(BaseRSAResult body);

        void selectEmpowerRemarks(BaseRSAResult body);

        void selectEmpowerRemarksFailure(String msg, int type);

        /**
         * The delegatee's ID card number found for a name and phone.
         */
        void getIdNum(String idNum);

        /**
         * Personal authorization requests: state 0 detail (data is the record's JSON), 1 inserted
         * (data is the reply's data), 2 cancelled, 3 updated.
         */
        void onSuccess(int state, String data);
    }

    interface AddclerkModel extends BaseModel {
        Observable<BaseRSAResult> getCheckCode(String rsaContent);

        Observable<BaseRSAResult> getContrastcode(String rsaContent);

        Observable<BaseRSAResult> selectEmpowerRemarks(String rsaContent);
    }
}
