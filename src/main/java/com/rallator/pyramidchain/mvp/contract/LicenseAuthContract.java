/*
 * Contract for one request, getSelectDelegatee. The model maps an rsaContent string to an
 * Observable of BaseRSAResult, and the view gets that body or a message with an int type.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface LicenseAuthContract {
    interface LicenseAuthView extends BaseView {
        void getFailure(String msg, int type);

        void getSelectDelegatee(BaseRSAResult result);

    }

    interface LicenseAuthModel extends BaseModel {
        Observable<BaseRSAResult> getSelectDelegatee(String rsaContent);
    }
}
