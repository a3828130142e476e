/*
 * Fetches a personal or legal-person QR code, shows it, then polls the business status for that
 * code every 6 seconds. getPersonQrcode and getLegalPersonQrcode hand a successful result to
 * setData. setData decodes the QR string and key, stores the key and a type marker ("100"
 * personal, "1000" legal person), and starts mRunnable. mRunnable calls getShowNotes with the
 * stored values and re-posts itself, so polling runs until stopHandle or a failed QR request
 * removes it. getLegalPersonList is a separate path: it always goes on to getGeReShouWo, which
 * loads the first five authorizations granted to the user.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.mvp.bean.FristPageLegalLicenceBean;
import com.rallator.pyramidchain.mvp.contract.FristPageLicenceContract;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFirstPageLicencePresenter extends BasePresenter<FristPageLicenceContract.FristPageLicenceView, MainModel> {

    /**
     * Taken once from the ApiEngine singleton and shared by every request in this presenter.
     */
    private final ApiService mApiService;
    private List<FristPageAuthBean.ListBean> mList;


    public NewFirstPageLicencePresenter(FristPageLicenceContract.FristPageLicenceView view) {
        super(view);
        mApiService = ApiEngine.getInstance().getApiService();
    }
    //查询法人列表
    public void getLegalPersonList(){
        // The card query is sent with an empty string as its only argument.
        addSubscription(mApiService.selectCard(""), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult baseRSAResult) {
                getView().getLegalPersonList(baseRSAResult);
                // The authorized-to-me list is loaded only after the legal-person list has
                // returned, so the two results reach the view in that order.
                getGeReShouWo();
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Also called on failure, so the authorized-to-me list still loads when the
                // legal-person query fails.
                getGeReShouWo();
            }
        });
    }

    // 查询业务状态
    public void getShowNotes(String key,String maTypeStr) {
        // When polling, key and maTypeStr are the values setData stored. For example, "1000" from
        // getLegalPersonQrcode selects getShowNotesFa, while "100" from getPersonQrcode falls
        // through to getShowNotes.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        // 法人类型（1000/2000）走法人接口，其余走个人接口
        addSubscription(false,
                TextUtils.equals(maTypeStr,"1000") || TextUtils.equals(maTypeStr,"2000")
                        ? mApiService.getShowNotesFa(new Gson().toJson(map))
                        : mApiService.getShowNotes(new Gson().toJson(map)),
                new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult01) {
                // maTypeStr is passed back so the view can tell which kind of code the status
                // belongs to.
                getView().getShowNotes(BaseRSAResult01,maTypeStr);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // A failed status query does not stop polling, because mRunnable has already
                // scheduled its next run.
                getView().getShowNotesFailure(msg,errorCode);
            }
        });
    }
    // 获取二维码  个人授信码
    public void getPersonQrcode(String cardId, String smCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("empowerId", smCode);
        // This personal credit request sends cardType "001", while the other two QR requests send
        // "010".
        map.put("cardType","001");
        map.put("phone", SPUtils.getPhone());
        // The area code is whatever string is stored under that AppConst preference key.
        map.put("areaCode", SPUtils.getPrefString(AppConst.地区认证码当前));
        addSubscription(false,mApiService.getPersonQrcode(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult01) {
                // "100" is not 1000 or 2000, so polling will use the personal status endpoint.
                String marTypes = "100";
                setData(BaseRSAResult01, marTypes);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // On failure the view gets an empty QR string, and any pending poll is removed so
                // the previous code's key is no longer queried.
                getView().getErWeiMa("");
                handler.removeCallbacks(mRunnable);
            }
        });
    }


    // 获取二维码  个人授权码
    public void getOtherPersonQrcode(String cardType, String cardId,
                                     String authCode, String empowerId, String authType) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("code", authCode);
        map.put("empowerId", empowerId);
        map.put("sceneType", authType);
        map.put("cardType", "010");
        addSubscription(mApiService.getPersonQrcode(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult01) {

            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Unlike the other QR requests, a failure here is reported through getFailure, and
                // polling is not touched.
                getView().getFailure(msg,errorCode);
            }
        });
    }

    // 获取二维码  法人
    public void getLegalPersonQrcode(boolean isLegalPersonAuth,String smCode, String empowerId) {
        Map<String, Object> map = new HashMap<>();
        // When true, smCode is sent as both cardId and code. When false, cardId is an empty string
        // and smCode goes only in code.
        if (isLegalPersonAuth){
            map.put("cardId", smCode);
        }else {
            map.put("cardId", "");
        }
        map.put("code", smCode);
        map.put("empowerId", empowerId);
        map.put("sceneType", "");
        map.put("cardType", "010");
        map.put("phone", SPUtils.getPhone());
        addSubscription(false,mApiService.getPersonQrcodeFa(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult01) {
                // "1000" makes getShowNotes use the legal-person endpoint.
                String marTypes = "1000";
                setData(BaseRSAResult01, marTypes);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                getView().getErWeiMa("");
                handler.removeCallbacks(mRunnable);
            }
        });
    }

    /**
     * Shared success path of both QR requests. It decodes the result with
     * GsonUtils.josnToModuleSm4 into a BaseQrCodeResult, then restarts polling for the new code.
     */
    private void setData(BaseRSAResult BaseRSAResult01, String marTypes) {
        // Removing any pending run first keeps a second QR fetch from starting a second, parallel
        // poll loop.
        handler.removeCallbacks(mRunnable);
        BaseQrCodeResult baseQrCodeResult = GsonUtils.josnToModuleSm4(BaseRSAResult01.getData(), BaseQrCodeResult.class);
        getView().getErWeiMa(baseQrCodeResult.getQrCode());
        LogUtils.i("--------------marTypes---ST-"+marTypes);
        stateType = marTypes;
        // key and stateType must be set before the post, because the runnable reads them when it
        // runs.
        key = baseQrCodeResult.getKey();
        // post runs the first status query as soon as the handler's queue reaches it; later
        // queries follow at 6000 ms intervals.
        handler.post(mRunnable);
    }

    /**
     * 获取归我授权
     */
    public void getGeReShouWo() {
        Map<String, Object> map = new HashMap<>();
        // Always page 1 with size 5, so at most the first five entries are requested.
        map.put("page", "1");
        map.put("size", "5");
        addSubscription(mApiService.getEmpowerMe(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult01) {
                FristPageLegalLicenceBean baseQrCodeResult = GsonUtils.josnToModuleSm4(BaseRSAResult01.getData(), FristPageLegalLicenceBean.class);
                getView().setData(baseQrCodeResult.getList());
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // On failure the view receives an empty list, so it can still render an empty
                // state.
                getView().setData(new ArrayList<>());
            }
        });

    }


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, and the
     * runnable runs on that thread.
     */
    public Handler handler = new Handler();
    private String key;
    private String stateType;
    /*每隔n秒查询一次*/
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getShowNotes(key,stateType);
            // The next run is scheduled right after the request is sent, not after its response
            // arrives, so a slow response can overlap the next query.
            handler.postDelayed(mRunnable, 6000);
        }
    };

    /**
     * Only removes the pending run. key and stateType keep their last values.
     */
    public void stopHandle() {
        handler.removeCallbacks(mRunnable);
    }
}
