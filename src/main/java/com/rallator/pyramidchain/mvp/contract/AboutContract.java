package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

/**
 * Every model call takes one rsaContent string and emits a BaseRSAResult.
 */
public interface AboutContract {
    interface AboutView extends BaseView {
        /**
         * Unlike the other contracts' failure callbacks, this one takes only a message and no int
         * type.
         */
        void getFailure(String msg);

        void getVersionUpdate(BaseRSAResult body);
    }

    interface AboutModel extends BaseModel {
        Observable<BaseRSAResult> getVersionUpdate(String rsaContent);
    }
}
