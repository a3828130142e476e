/*
 * Pairs the two sides of the warrant-record request. WarrantRecordModel.getWarrant maps a request
 * string to an Observable of BaseRSAResult, and WarrantRecordView receives it through getWarrant
 * or a message and code through getFailure.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface WarrantRecordContract {
    interface WarrantRecordView extends BaseView {
        /**
         * 获取信息请求成功
         */
        void getWarrant(BaseRSAResult response);

        /**
         * 获取信息请求失败
         */
        void getFailure(String message, int code);
    }

    interface WarrantRecordModel extends BaseModel {
        /**
         * 获取信息请求
         */
        Observable<BaseRSAResult> getWarrant(String str);


    }
}
