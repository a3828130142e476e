/*
 * Sends a confirmation callback for a login authorization, choosing the payload shape from the
 * type argument. confirmCallback builds either the plain or the admin payload and posts it through
 * LoginAuthModel.confirmCallback. confirmCallbackAdmin always builds the plain payload and posts
 * it through the model's confirmCallbackAdmin call. Both deliver success to the view's
 * confirmCallback and failure to getFailure, so the view cannot tell from the callback which
 * method produced the result.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LoginAuthContract;
import com.rallator.pyramidchain.mvp.model.LoginAuthModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class LoginAuthPresenter extends BasePresenter<LoginAuthContract.LoginAuthView
        , LoginAuthContract.LoginAuthModel> {

    public LoginAuthPresenter(LoginAuthContract.LoginAuthView view) {
        super(new LoginAuthModel(), view);
    }

    /**
     * type must be non-null because equals is called on it. Only type "1" takes the plain payload,
     * which omits voId. Any other value, for example "2", builds the admin payload that includes
     * voId.
     */
    public void confirmCallback(String type,String notesJson,String concealStatus,String scanStatus,String userId,String voId,String zCode) {
        String data;
        if(type.equals("1")){
            data = ContentData.confirmCallback(type,notesJson,concealStatus,scanStatus,userId,zCode);
        }else {
            data = ContentData.confirmCallbackAdmin(type,notesJson,concealStatus,scanStatus,userId,voId,zCode);
        }

        mModel.confirmCallback(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().confirmCallback(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg,code);

                    }
                });
    }

    /**
     * This method takes no voId parameter, so its payload carries the same fields as the type "1"
     * payload above.
     */
    public void confirmCallbackAdmin(String type,String notesJson,String concealStatus,String scanStatus,String userId,String zCode) {
        String data = ContentData.confirmCallback(type,notesJson,concealStatus,scanStatus,userId,zCode);
        mModel.confirmCallbackAdmin(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().confirmCallback(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg,code);

                    }
                });
    }

}
