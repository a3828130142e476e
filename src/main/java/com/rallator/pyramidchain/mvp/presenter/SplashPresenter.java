/*
 * Requests the IM login signature: a request string is built by ContentData and sent through the
 * model. The BaseRSAResult is handed to the view's LoginTIM on success, or the message and code go
 * to getFailure otherwise.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.SplashContract;
import com.rallator.pyramidchain.mvp.model.SplashModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

public class SplashPresenter extends BasePresenter<SplashContract.SplashView, SplashContract.SplashModel> {

    public SplashPresenter(SplashContract.SplashView view) {
        super(new SplashModel(), view);
    }

    //获取腾讯IM登录签名
    public void LoginTIM() {
        // The request string comes from ContentData.getCollectList(), which takes no arguments, so
        // this call carries no caller-supplied data.
        String enStr = ContentData.getCollectList();
        mModel.LoginTIM(enStr).compose(RxTransformer.transformWithLoading(getView())).subscribe(new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult response) {
                getView().LoginTIM(response);
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().getFailure(msg, code);
            }
        });
    }
}
