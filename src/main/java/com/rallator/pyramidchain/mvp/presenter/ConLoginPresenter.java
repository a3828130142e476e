/*
 * Confirms a scan-to-login. accessLog reports the access for an app and a user, and
 * confirmLoginCallback sends the confirmation, choosing a personal or an institution body by type.
 * Both send through ConLoginModel with the loading transformer and pass the raw BaseRSAResult or
 * the failure to the view.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ConLoginContract;
import com.rallator.pyramidchain.mvp.model.ConLoginModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

/**
 * @des 扫码登录确认Presenter层
 */
public class ConLoginPresenter extends BasePresenter<ConLoginContract.ConLoginView, ConLoginContract.ConLoginModel> {

    public ConLoginPresenter(ConLoginContract.ConLoginView view) {
        super(new ConLoginModel(), view);
    }

    public void accessLog(String appId, String userId) {
        // ContentData.accessLog receives userId first and appId second, the reverse of this
        // method's own parameter order.
        String json = ContentData.accessLog(userId, appId);
        mModel.accessLog(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().accessLog(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg, code);
                    }

                });
    }

    public void confirmLoginCallback(String Type, String noteJson, String concealStatus, String scanStatus, String userId, String voId, String zCode, String appId) {
        //标识，1:个人扫码登陆，其他：机构扫码登录
        String json = "";
        // Type must not be null, since equals is called on it. For example, Type "1" uses the
        // personal builder with appId, while "2" or any other value uses the admin builder with
        // voId in place of appId.
        if (Type.equals("1")) {
            json = ContentData.confirmLoginCallback(Type, noteJson, concealStatus, scanStatus, userId, zCode, appId);

        } else {
            json = ContentData.confirmCallbackAdmin(Type, noteJson, concealStatus, scanStatus, userId, voId, zCode);
        }
        // Both bodies go to the same model endpoint; only their content differs by type.
        mModel.confirmLoginCallback(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().confirmLoginCallback(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getconfirmLoginCallbackFailure(msg, code);
                    }

                });
    }

}
