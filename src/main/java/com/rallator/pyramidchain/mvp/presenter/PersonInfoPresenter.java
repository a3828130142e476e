/*
 * Backs the personal info screen with three independent requests: updating the avatar from a new
 * image URL, loading the personal licence list, and deleting a device entry by meid and phone.
 * Each builds a ContentData payload and calls the PersonInfoModel method of the same name with the
 * loading transformer for the view, then forwards the BaseObserver result. Each request has its
 * own success callback. The licence list and device deletion also have their own failure
 * callbacks, while avatar failures go to the generic getFailure.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.PersonInfoContract;
import com.rallator.pyramidchain.mvp.model.PersonInfoModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;

public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.PersonInfoView
        , PersonInfoContract.PersonInfoModel> {

    public PersonInfoPresenter(PersonInfoContract.PersonInfoView view) {
        super(new PersonInfoModel(), view);
    }

    public void getUpImageCode(String newAvatarUrl) {
        String data = ContentData.getUpImageCode(newAvatarUrl);
        mModel.getUpImageCode(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getUpImageCode(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg,code);

                    }
                });
    }

    /**
     * The payload is the same ContentData.getCollectList string used by LicencePresenter, so this
     * method passes no argument of its own into the request.
     */
    public void getPersonliceList() {
        String data = ContentData.getCollectList();
        mModel.getPersonliceList(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getPersonliceList(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getPersonliceListFailure(msg,code);

                    }
                });
    }

    /**
     * The meid and phone pair goes into the deletion payload. Failure goes straight to
     * DelectEquipmentFailure without logging.
     */
    public void DelectEquipment(String meid, String phone) {
        String data = ContentData.DelectEquipment(meid,phone);
        mModel.DelectEquipment(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().DelectEquipment(response);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().DelectEquipmentFailure(msg,code);

                    }
                });
    }
}
