/*
 * Drives the add-clerk and personal authorization screens, turning view input into request bodies
 * and sending each reply or error back to the view. Requests take one of two routes.
 * getInsertEmpower, selectEmpowerRemarks and getContrastcode build bodies with ContentData and go
 * through the model with RxTransformer.transformWithLoading and the network BaseObserver. getIdNum
 * and the authorization calls build JSON with Gson, send it on mApiService and subscribe through
 * addSubscription with the mvp.network BaseObserver. The authorization calls share one helper,
 * which tags each reply with a state number so a single view callback can tell insert, cancel,
 * update and detail replies apart.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.google.gson.Gson;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.AddclerkContract;
import com.rallator.pyramidchain.mvp.model.AddclerkModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * @des 添加文员Presenter层
 */
public class AddclerkPresenter extends BasePresenter<AddclerkContract.AddclerkView, AddclerkContract.AddclerkModel> {

    /**
     * The model is created here, while mApiService is set by its field initializer after this
     * super call returns, so each presenter keeps the service ApiEngine held when the presenter
     * was built.
     */
    public AddclerkPresenter(AddclerkContract.AddclerkView view) {
        super(new AddclerkModel(), view);
    }

    /**
     * The personal (publicsafety) authorization calls exist only on the newer ApiService.
     */
    private final ApiService mApiService = ApiEngine.getInstance().getApiService();

    /**
     * Packs the fourteen fields into one body with ContentData.getInsertEmpower and sends it
     * through the model's getCheckCode; the reply goes to the view's getCheckCode.
     */
    public void getInsertEmpower(String startTime, String endTime, String remarks, String matter, String authName,
                                 String authCompany, String delegateCard, String delegatePhone, String card, String cardType,
                                 String empowerIdentity, String identity, String checkId, String userId) {
        String json = ContentData.getInsertEmpower(startTime, endTime, remarks, matter, authName, authCompany,
                delegateCard, delegatePhone, card, cardType, empowerIdentity, identity, checkId, userId);
        mModel.getCheckCode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().getCheckCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getCheckCodeFailure(msg, code);
                    }

                });
    }

    /**
     * The body is the one built by the no-argument ContentData.getCollectList, so this request
     * carries no input from the screen.
     */
    public void selectEmpowerRemarks() {
        String json = ContentData.getCollectList();
        mModel.selectEmpowerRemarks(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().selectEmpowerRemarks(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().selectEmpowerRemarksFailure(msg, code);
                    }

                });
    }

    /**
     * 获取对比码
     */
    public void getContrastcode(String name, String phone, String cardNo, String faceUrl, String meid) {
        // Success goes to getContrastcode, while failure goes to the shared getFailure callback
        // that getIdNum and the authorization calls also use.
        String json = ContentData.getContrastcode(name, phone, cardNo, faceUrl, meid);
        mModel.getContrastcode(json)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult result) {
                        getView().getContrastcode(result);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().getFailure(msg, code);
                    }

                });
    }


    /**
     * 按姓名和手机号查询身份证号
     */
    public void getIdNum(String name, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        // The reply data is decrypted here with ContentData.sm4JieMi, whereas the model-route
        // methods above hand the view the BaseRSAResult still undecrypted.
        addSubscription(true, mApiService.getIdNum(new Gson().toJson(map)), new com.rallator.pyramidchain.mvp.network.BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                // The reply is the user's info object; a bare value is taken as the number itself.
                String data = ContentData.sm4JieMi(result.getData()).trim();
                Object cardNo = data;
                // Only text starting with a brace is parsed. For example, a reply of
                // {"cardNo":"A1"} yields A1, while a reply with no leading brace is passed on
                // whole after trimming.
                if (data.startsWith("{")) {
                    Map<String, Object> info = Utils.jsonToMap(data);
                    cardNo = info == null ? null : info.get("cardNo");
                }
                // If parsing gives null or the key is absent, the view gets an empty string rather
                // than null; a non-string cardNo is turned into text with String.valueOf.
                getView().getIdNum(cardNo == null ? "" : String.valueOf(cardNo));
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().getFailure(msg, code);
            }
        });
    }

    /**
     * 个人授权：新增
     */
    public void insertEmpower(String matter, String name, String phone, String startTime, String endTime, String checkId, String card) {
        // The delegate's name, phone and card number are sent under delegate-prefixed keys. All
        // seven values go through as given, with no checks here, and state 1 marks the reply as an
        // insert.
        Map<String, String> map = new HashMap<>();
        map.put("matter", matter);
        map.put("delegateName", name);
        map.put("delegatePhone", phone);
        map.put("delegateCard", card);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("checkId", checkId);
        empower(mApiService.insertEmpowerpuGe(new Gson().toJson(map)), 1);
    }

    /**
     * 个人授权：修改事项、期限和身份证号
     */
    public void updateEmpower(String matter, String startTime, String endTime, String empowerId, String card) {
        // Only the matter, term, card number and empowerId are sent, so the delegate's name and
        // phone are not changed by this call. State 3 marks the reply as an update.
        Map<String, String> map = new HashMap<>();
        map.put("matter", matter);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("empowerId", empowerId);
        map.put("delegateCard", card);
        empower(mApiService.updateEmpower(new Gson().toJson(map)), 3);
    }

    /**
     * 个人授权：取消
     */
    public void cancle(String empowerId) {
        // The service method is delectEmpower, and state 2 marks the reply as a cancel.
        empower(mApiService.delectEmpower(empowerIdJson(empowerId)), 2);
    }

    /**
     * 授权详情
     */
    public void getEmpowerDetails(String empowerId) {
        empower(mApiService.getEmpowerDetails(empowerIdJson(empowerId)), 0);
    }

    /**
     * 扫码查看授权详情；isGe picks the personal or the legal-person service.
     */
    public void getEmpowerDetailsQR(String empowerId, boolean isGe) {
        String json = empowerIdJson(empowerId);
        // Both QR variants also use state 0, so the view handles their replies exactly like those
        // from getEmpowerDetails.
        empower(isGe ? mApiService.getEmpowerDetailsQRGe(json) : mApiService.getEmpowerDetailsQRFa(json), 0);
    }

    /**
     * Builds the single-field body {"empowerId": value} that cancel and all three detail requests
     * send.
     */
    private String empowerIdJson(String empowerId) {
        Map<String, String> map = new HashMap<>();
        map.put("empowerId", empowerId);
        return new Gson().toJson(map);
    }

    /**
     * Hands the decrypted data to onSuccess with the request's state; failures go to getFailure.
     */
    private void empower(Observable<BaseRSAResult> request, int state) {
        addSubscription(true, request, new com.rallator.pyramidchain.mvp.network.BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult result) {
                // Decryption runs only on success. On failure, msg and code reach getFailure
                // unchanged and without the state number, the same callback getIdNum and
                // getContrastcode use.
                getView().onSuccess(state, ContentData.sm4JieMi(result.getData()));
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().getFailure(msg, code);
            }
        });
    }

}
