/*
 * Pairs the two sides of one request. RequestModel.GetConfirmNotes turns a request string into an
 * Observable of BaseRSAResult, and RequestView receives either that result through GetConfirmNotes
 * or a message and code through getFailure.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface RequestContract {
    interface RequestView extends BaseView {
        /**
         * 获取信息请求成功
         */
        void GetConfirmNotes(BaseRSAResult response);

        /**
         * 获取信息请求失败
         */
        void getFailure(String message, int code);
    }

    interface RequestModel extends BaseModel {
        /**
         * 获取信息请求
         */
        Observable<BaseRSAResult> GetConfirmNotes(String str);


    }
}
