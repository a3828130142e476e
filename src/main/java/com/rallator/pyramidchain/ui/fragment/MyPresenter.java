/*
 * Loads the user's profile for MyFragment. getPersonInfo builds the request payload from the user
 * ID, calls MyModel.getPersonal, wraps the call in a loading transformer tied to the view, and
 * forwards success or failure to the view's callbacks.
 */
package com.rallator.pyramidchain.ui.fragment;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.MyContract;
import com.rallator.pyramidchain.mvp.model.MyModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;

public class MyPresenter extends BasePresenter<MyContract.MyView, MyContract.MyModel>{
    public MyPresenter(MyContract.MyView view) {
        super(new MyModel(), view);
    }

    /**
     * 获取个人信息
     * @param userId
     */
    public void getPersonInfo(String userId){
        String data = ContentData.getPersonInfo(userId);
        // The stream only starts on subscribe, and both callbacks call getView(), so the view must
        // still be attached when they run.
        mModel.getPersonal(data)
                .compose(RxTransformer. transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult responseBody) {
                        getView().getPersonalcode(responseBody);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("===="+msg);
                        getView().getFailure(msg,code);

                    }
                });
    }
}
