/*
 * Drives the home tab: information and banner feeds, notices, the service list, QR scan handling
 * and login scans. Two request routes coexist. Older calls go through FristPageModel with
 * ContentData-encoded strings, and newer calls use mApi with plain arguments or Gson JSON maps.
 * Each call wraps its Observable in RxTransformer's loading transformer, and scanCertificateQrCode
 * gives that transformer null instead of the view. Failure handling differs by method: some
 * failures are only logged, rotationlist passes null to the view, login scans have their own
 * failure callbacks, and the rest call getFailure.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.text.TextUtils;

import com.rallator.pyramidchain.base.BasePresenter;
import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.bean.BannerBaen;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;
import com.rallator.pyramidchain.mvp.contract.FristPageContract;
import com.rallator.pyramidchain.mvp.model.FristPageModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FristPagePresenter extends BasePresenter<FristPageContract.FristPageView, FristPageContract.FristPageModel> {
    /**
     * The newer service (SM4 interceptors, per-backend headers) for the home tab's calls that the
     * model's older service lacks. Payloads here are plain JSON maps; the interceptor encrypts them.
     */
    private final ApiService mApi;

    public FristPagePresenter(FristPageContract.FristPageView view) {
        super(new FristPageModel(), view);
        // mApi is assigned once in the constructor, after the base class has stored the model and
        // the view.
        mApi = ApiEngine.getInstance().getApiService();
    }

    //资讯
    public void selectInformation() {
        // The request uses the fixed strings "1" and "5" with the stored user id; on failure the
        // view is not called at all.
        mApi.selectInformation("1", "5", SPUtils.getUSERID())
                .compose(RxTransformer.<NoticeBaen>transformWithLoading(getView()))
                .subscribe(new BaseObserver<NoticeBaen>() {

                    public void onSuccess(NoticeBaen data) {
                        getView().selectInformation(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                    }
                });
    }

    //滚动图片; a failure still gives the view its placeholder banners.
    public void rotationlist() {
        // Same shape as selectInformation, but with "10" as the second fixed value.
        mApi.rotationlist("1", "10", SPUtils.getUSERID())
                .compose(RxTransformer.<BannerBaen>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BannerBaen>() {

                    public void onSuccess(BannerBaen data) {
                        getView().rotationlist(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        // The view's rotationlist must therefore accept null as well as a
                        // BannerBaen.
                        getView().rotationlist(null);
                    }
                });
    }

    /**
     * Face-checked scan of a credential (CREDENTIALSECARD) or business licence (LICENSEENTCARD)
     * code; faceUrl is the face image just taken. The view gets the type back to pass on.
     */
    public void getScanQrCode(String key, String type, String faceUrl, String matterType) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("faceUrl", faceUrl);
        map.put("matterType", matterType);
        // The map is serialized once, and the type picks the endpoint. Only "LICENSEENTCARD" uses
        // getScanQrCodeFaNew; any other value, null included, uses getScanQrCode, since
        // TextUtils.equals(null, "LICENSEENTCARD") is false. For example, "CREDENTIALSECARD" goes
        // to getScanQrCode.
        String data = new Gson().toJson(map);
        (TextUtils.equals(type, "LICENSEENTCARD") ? mApi.getScanQrCodeFaNew(data) : mApi.getScanQrCode(data))
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult result) {
                        // The type is captured by the anonymous observer and returned so the view
                        // knows which kind of code it scanned.
                        getView().getScanQrCode(result, type);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }

    //公证扫码回调: the screen opens at once, so the answer is only logged.
    public void scanCertificateQrCode(String key) {
        // The key goes to the service as a plain argument, not inside a JSON map.
        mApi.scanCertificateQrCode(key)
                .compose(RxTransformer.<Object>transformWithLoading(null))
                .subscribe(new BaseObserver<Object>() {

                    public void onSuccess(Object data) {
                        // The reply is re-serialized with Gson only so it can be logged.
                        LogUtils.d("scanCertificateQrCode====" + new Gson().toJson(data));
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                    }
                });
    }

    //接入层: content of a third-party sign / seal code
    public void getInfoByNpm(String key, String type, String matterType) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("type", type);
        map.put("matterType", matterType);
        // The card number is taken from stored preferences, not from the caller.
        map.put("cardNo", SPUtils.getIDnumber());
        // Both access-layer lookups share one subscription path through getContent.
        getContent(mApi.getInfoByNpm(new Gson().toJson(map)));
    }

    //接入层: content of an ACCESSSIGN code
    public void getSignQrCodeContent(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        getContent(mApi.getSignQrCodeContent(new Gson().toJson(map)));
    }

    private void getContent(io.reactivex.Observable<BaseRSAResult> request) {
        request.compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult result) {
                        // Only result.getData() reaches the view, not the whole BaseRSAResult.
                        getView().onSuccess(result.getData());
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }

    /**
     * Tells the platform behind a CREATEPERSON code that the user agreed, with the user's name,
     * card number and phone as plain fields.
     */
    public void createPersonCallbacka(String qrCodeKey, String matterType) {
        // The user's details are read from stored preferences at call time, so they must be saved
        // before this runs.
        mApi.createPersonCallback(qrCodeKey, SPUtils.getName(), SPUtils.getIDnumber(), SPUtils.getPhone())
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult result) {
                        // Success shows a toast only; the view is not called.
                        ToastUtil.show("授权成功");
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }

    public void getNoticList(String page, String size, String userid) {
        // page, size and userid go straight to the model with no ContentData encoding.
        mModel.getNoticList(page, size, userid)
                .compose(RxTransformer.<NoticeBaen>transformWithLoading(getView()))
                .subscribe(new BaseObserver<NoticeBaen>() {

                    public void onSuccess(NoticeBaen data) {
                        getView().getNoticList(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }

    public void getService() {
        mModel.getService()
                .compose(RxTransformer.<ServiceBaen>transformWithLoading(getView()))
                .subscribe(new BaseObserver<ServiceBaen>() {

                    public void onSuccess(ServiceBaen data) {
                        // The view hears nothing unless three checks pass: data is non-null, its
                        // code equals "1", and its data is non-null. A reply with code "0", for
                        // example, ends here silently.
                        if (data != null) {
                            if (TextUtils.equals(data.getCode(), "1")) {
                                if(data.getData() != null){
                                    getView().getService(data.getData());
                                }
                            }
                        }
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }

    public void getScanQrCode(String key) {
        // This one-argument overload is the older encoded route and reports to the view's
        // one-argument getScanQrCode.
        String dataYH = ContentData.getScanQrCode(key);
        mModel.getScanQrCode(dataYH)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().getScanQrCode(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }


    public void scanLogQrCode(String userId, String qrCode) {
        String data = ContentData.scanLogQrCode(userId, qrCode);
        mModel.scanLogQrCode(data)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().scanLogQrCode(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().scanLogQrCodeFailure(msg, code);
                    }
                });
    }

    public void scanManageLogQrCode(String userId, String qrCode) {
        String data = ContentData.scanLogQrCode(userId, qrCode);
        // This call reuses the scanLogQrCode payload builder; only the model endpoint and the view
        // callbacks differ from scanLogQrCode.
        LogUtils.d("data==================" + data);
        mModel.scanManageLogQrCode(data)
                .compose(RxTransformer.<BaseRSAResult>transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {

                    public void onSuccess(BaseRSAResult data) {
                        getView().scanManageLogQrCode(data);
                    }

                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().scanManageLogQrCodeFailure(msg, code);
                    }
                });
    }
}
