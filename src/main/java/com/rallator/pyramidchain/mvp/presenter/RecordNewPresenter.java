/*
 * Sends paged record queries for notices, login records, invoice history, credit login records,
 * legal-person auth records and authorization records. Each method builds a small map with page as
 * a string and often size 10, serializes it with Gson, and passes the response to RecorNewView.
 * Two response shapes are used. DataBean responses are decrypted here with ContentData.sm4JieMi,
 * while BaseRSAResult responses go to the view raw. Four methods report through the same
 * getLoginRecord callback with no tag, so the view cannot tell from the callback which request
 * produced a result.
 */
package com.rallator.pyramidchain.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.DataBean;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.mvp.view.RecorNewView;
import com.rallator.pyramidchain.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class RecordNewPresenter extends BasePresenter<RecorNewView, MainModel> {

    private final ApiService mApiService;

    private String size = "10";
    private String page = "1";


    public RecordNewPresenter(RecorNewView view) {
        super(view);
        mApiService = ApiEngine.getInstance().getApiService();
    }

    /**
     * Marks a notice through the API. The view is never told of the result; success does nothing
     * and a failure is only logged.
     */
    public void updateUserNoticeStatus( String userNoticeEventId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userNoticeId", userNoticeEventId);
        addSubscription(mApiService.updateUserNoticeStatus(new Gson().toJson(map)), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean BaseRSAResult) {

            }

            @Override
            public void onFailure(String msg, int errorCode) {
                LogUtils.i("--"+"请求失败返回参数发票历史api/system/appOrder"+msg);
            }
        });
    }

    // 个人- 实名认证 通知接口
    public void selectUserNews(String page) {
        Map<String, Object> map = new HashMap<>();
        // Only page is sent here, with no size.
        map.put("page", page);
        addSubscription(mApiService.selectUserNews(new Gson().toJson(map)), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean BaseRSAResult) {
                // The decrypted data goes to the view as a raw JSON string, and the view parses
                // it.
                String data = ContentData.sm4JieMi(BaseRSAResult.getData());
                getView().getNoticListNew(data);
                // Logs the whole response object re-serialized, before decryption.
                LogUtils.i("--------------用户消息-"+new Gson().toJson(BaseRSAResult));
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                LogUtils.d("===="+msg);
                getView().getFailure(msg, errorCode);
            }
        });
    }




    // 个人-记录-登录记录
    public void getLoginRecord(String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // size is put as the Integer 10, so page "2" yields page as a JSON string and size as the
        // number 10 in the same body.
        map.put("size", 10);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.getLoginRecord(json), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult) {
                getView().getLoginRecord(BaseRSAResult);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                LogUtils.d("===="+msg);
                getView().getFailure(msg, errorCode);
            }
        });
    }

    // 个人-记录-发票历史
    public void getKaiPiaoRecord(String page, int typeTranX) {
        Map<String, Object> map = new HashMap<>();
        // typeTranX 1 sends invoiceStatus 3, and 2 sends invoiceStatus 2. Any other value sends no
        // invoiceStatus key at all.
        if (typeTranX == 1){
            map.put("invoiceStatus", 3);
        }
        if (typeTranX == 2){
            map.put("invoiceStatus", 2);
        }

        map.put("page", page);
        // No size is sent for invoice history.
        String json = new Gson().toJson(map);
        addSubscription(mApiService.selectInvoiceRecordhistory(json), new BaseObserver<DataBean>() {
            @Override
            public void onSuccess(DataBean BaseRSAResult) {
                String data = ContentData.sm4JieMi(BaseRSAResult.getData());
                // The TypeToken parse gives the same result as parsing with DataObjectBean.class
                // here, because the type is not generic.
                DataObjectBean baselistOtherBean = new Gson().fromJson(data, new TypeToken<DataObjectBean>() {
                }.getType());
                getView().getKaiPiaoRecord(baselistOtherBean);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                LogUtils.d("===="+msg);
                getView().getFailure(msg, errorCode);
            }
        });
    }

    // 个人-查询授信登录记录
    public void getCheckQRList(String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        LogUtils.i("-----------pageNumber-请求-===="+page);
        addSubscription(mApiService.getCheckQRListGeRen(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult) {
                // The only query here that reports through getLoginRecordGeRe instead of
                // getLoginRecord.
                getView().getLoginRecordGeRe(BaseRSAResult);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                LogUtils.d("===="+msg);
                getView().getFailure(msg, errorCode);
            }
        });
    }

    // 法人认证记录
    public void getLegalPersonAuth(String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        addSubscription(mApiService.getLegalPersonAuthFaRen(new Gson().toJson(map)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult) {
                // Shares the getLoginRecord callback with the login-record, warrant and
                // authorization-record queries.
                getView().getLoginRecord(BaseRSAResult);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Unlike the sibling queries, the failure is forwarded without being logged.
                getView().getFailure(msg, errorCode);
            }
        });
    }

    // 授权页面查询-法人
    public void getWarrant(String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.selectRecord(json), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult) {
                getView().getLoginRecord(BaseRSAResult);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                LogUtils.d("===="+msg);
                getView().getFailure(msg, errorCode);
            }
        });
    }

    // 查询授权记录
    public void getEmpowerPersonalRecoedList(String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        String json = new Gson().toJson(map);
        addSubscription(mApiService.getEmpowerPersonalRecoedList(json), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult BaseRSAResult) {
                // Also delivered through getLoginRecord, so the view must track which list it last
                // requested.
                getView().getLoginRecord(BaseRSAResult);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                LogUtils.d("===="+msg);
                getView().getFailure(msg, errorCode);
            }
        });
    }


}
