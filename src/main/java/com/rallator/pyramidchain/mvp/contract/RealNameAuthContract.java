/*
 * Contract for real-name authentication with three requests, each taking one rsaContent string.
 * geLagalRegistercode returns an Observable of RegisterPhoneCodeResponse, and the other two return
 * an Observable of BaseRSAResult.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;

import io.reactivex.Observable;

public interface RealNameAuthContract {
    interface RealNameAuthView extends BaseView {
        /**
         * There is no generic getFailure here. Each of the three requests has a failure callback
         * declared beside its answer.
         */
        void getRegiterFailure(String msg, int type);

        void geLagalRegistercode(RegisterPhoneCodeResponse body);

        void getContrastcodeFailure(String msg, int type);

        void getContrastcode(BaseRSAResult body);

        void landByPhoneAndCardAndMeidFailure(String msg, int type);

        void landByPhoneAndCardAndMeid(BaseRSAResult body);

    }

    interface RealNameAuthModel extends BaseModel {
        Observable<RegisterPhoneCodeResponse> geLagalRegistercode(String rsaContent);

        Observable<BaseRSAResult> getContrastcode(String rsaContent);

        Observable<BaseRSAResult> landByPhoneAndCardAndMeid(String rsaContent);
    }
}
