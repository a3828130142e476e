package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

public interface SearchFriendContract {
    /**
     * listInfoByPhone takes a moduleStr that the model call lacks, so it comes from the caller,
     * not from the response.
     */
    interface SearchFriendView extends BaseView {
        /**
         * 获取信息请求成功
         */
        void listInfoByPhone(BaseRSAResult response,String moduleStr);

        /**
         * Answer to a tagged lookup (SearchFriendPresenter.listInfoByPhone(phone, tag)); only the
         * address-book screen makes those, so other views ignore it.
         */
        default void listInfoByPhone(BaseRSAResult response, String phone, String tag) {
        }

        /**
         * 获取信息请求失败
         */
        void getFailure(String message, int code);
    }

    /**
     * Takes one String and returns a BaseRSAResult Observable.
     */
    interface SearchFriendModel extends BaseModel {
        /**
         * 获取信息请求
         */
        Observable<BaseRSAResult> listInfoByPhone(String str);
    }
}
