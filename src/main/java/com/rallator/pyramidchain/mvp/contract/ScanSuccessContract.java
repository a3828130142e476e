/*
 * Pairs the two sides of the scan-result request. ScanSuccessModel.getScanResult maps a request
 * string to an Observable of BaseRSAResult, and ScanSuccessView receives that result through
 * getScanResult or a message and code through getFailure.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface ScanSuccessContract {
    interface ScanSuccessView extends BaseView {
        /**
         * 获取扫描的结果
         */
        void getScanResult(BaseRSAResult response);

        /**
         * 获取扫描请求失败
         */
        void getFailure(String message, int code);
    }

    interface ScanSuccessModel extends BaseModel {
        /**
         * 获取扫描的结果
         */
        Observable<BaseRSAResult> getScanResult(String str);
    }
}
