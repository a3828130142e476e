/*
 * Sends the add-collection request for the login detail screen and reports the result back to it.
 * getColl builds the request payload with ContentData.getAddCollect and passes it to the model. It
 * composes the call with RxTransformer.transformWithLoading on the view and subscribes a
 * BaseObserver. A code of "1" flips the view's collect state and shows the server message. Any
 * other response only shows the message, and a transport failure is only logged.
 */
package com.rallator.pyramidchain.ui.record;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.CommonResult;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

public class LoginRecordDetailPresenter extends BasePresenter<ILoginRecordDetailView, LoginRecordDetailModel> {

    public LoginRecordDetailPresenter(ILoginRecordDetailView view) {
        super(new LoginRecordDetailModel(), view);
    }

    /**
     * isCollect is the view's state before the tap; success reports its inverse, e.g. false leads
     * to setColl(true).
     */
    public void getColl(String imagePath, String titleText, String userId, boolean isCollect) {
        String data = ContentData.getAddCollect(imagePath, titleText, userId);
        mModel.getAddColl(data)
                .compose(RxTransformer.transformWithLoading(getView())).subscribe(new BaseObserver<CommonResult>() {
            @Override
            public void onSuccess(CommonResult response) {
                LogUtils.i("---------------------qqqq" + new Gson().toJson(response));
                if (response != null) {
                    // The code is compared as the string "1"; TextUtils.equals also tolerates a
                    // null code.
                    if (TextUtils.equals(response.getCode(), "1")) {
                        getView().setColl(!isCollect);
                        ToastUtil.show(response.getMsg());
                    }
                }
                // Runs for every response other than a success, and a null response shows empty text.
                if (response == null || !TextUtils.equals(response.getCode(), "1")) {
                    ToastUtil.show(response == null ? "" : response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Only logs the failure, so the view's collect state and icon stay unchanged.
                LogUtils.i("---------------------qqqqqwwwwwwwwww" + msg);
            }
        });
    }

}
