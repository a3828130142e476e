package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;

import io.reactivex.Observable;

/**
 * There is a single request, getAuthlist, which takes one rsaContent string. getFailure is the
 * view's only failure callback.
 */
public interface FristPageAuthContract {
    interface FristPageAuthView extends BaseView {
        void getFailure(String msg, int type);

        void getAuthlist(BaseRSAResult result);

        /**
         * Reply of the service-validity check made before adding an admin (type 1) or clerk for
         * bean's licence. Only the screen that adds them overrides it.
         */
        default void checkAuthValidity(BaseRSAResult result, int type, FristPageAuthBean.ListBean bean) {
        }

    }

    interface FristPageAuthModel extends BaseModel {
        Observable<BaseRSAResult> getAuthlist(String rsaContent);
    }
}
