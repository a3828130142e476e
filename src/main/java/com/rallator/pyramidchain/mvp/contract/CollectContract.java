/*
 * Contract for three collect-list requests: getCollectList, getDelectCollectList and
 * getCollectListsort. Each maps one rsaContent string to an Observable of BaseRSAResult, and the
 * view gets the body or a message with an int type.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface CollectContract {
    interface CollectView extends BaseView {
        /**
         * This is the generic failure callback. getCollectList has no failure callback of its own.
         */
        void getFailure(String msg, int type);

        void getCollectList(BaseRSAResult body);

        void getDelectCollectList(BaseRSAResult body);

        void getDelectCollectListFailure(String msg, int type);

        void getCollectListsort(BaseRSAResult body);

        void getCollectListsortFailure(String msg, int type);
    }

    interface CollectModel extends BaseModel {
        Observable<BaseRSAResult> getCollectList(String rsaContent);

        Observable<BaseRSAResult> getDelectCollectList(String rsaContent);

        Observable<BaseRSAResult> getCollectListsort(String rsaContent);
    }
}
