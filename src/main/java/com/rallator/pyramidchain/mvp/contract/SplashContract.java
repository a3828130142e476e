/*
 * Pairs the splash screen's view and model for one request. SplashModel.LoginTIM returns an
 * Observable of BaseRSAResult, which SplashView receives through LoginTIM on success or through
 * getFailure with a message and code.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;

import io.reactivex.Observable;

/**
 * 描述:启动界面的MVP接口类
 */

public interface SplashContract {
    interface SplashView extends BaseView {

        void getFailure(String message, int code);


        /**
         * LoginTIM成功
         */
        void LoginTIM(BaseRSAResult response);

    }


    interface SplashModel extends BaseModel {


        /**
         * 登录TIM
         */
        Observable<BaseRSAResult> LoginTIM(String str);

    }
}
