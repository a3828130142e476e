/*
 * Backs a ConViews view with three request flows: registering a freshly generated key pair,
 * reporting a scanned login code, and confirming a login. updatePublicKey generates a key pair and
 * sends the two public coordinates as hex. Only after the server accepts them does it save all
 * three hex values locally. accessLog and confirmLoginCallback form a chain: accessLog fetches a
 * zCode from the server and passes it, with the title it received, into confirmLoginCallback.
 * Every request body is a Gson-serialised map, and each successful outcome is delivered to the
 * view.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.db.KeyContentDatabaseHelper;
import com.rallator.pyramidchain.db.KeyDaoBean;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LogQrCodeBean;
import com.rallator.pyramidchain.mvp.model.MainModel;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.mvp.view.ConViews;
import com.rallator.pyramidchain.utils.CommUtils;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ResourceUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyHelper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyPair;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;

/**
 * @Desc 公共h5
 */
public class ConWebPresenter extends BasePresenter<ConViews, MainModel> {
    /**
     * Shared by every request in this presenter; taken from the ApiEngine singleton once, when the
     * presenter is built.
     */
    private final ApiService mApiService = ApiEngine.getInstance().getApiService();

    public ConWebPresenter(ConViews view) {
        super(view);
    }

    /**
     * @description 更新公私钥
     */

    public void updatePublicKey() {

        // The private key is not part of the request; only publicX and publicY are sent, and the
        // private key hex is kept for the local save in onSuccess.
        SM2KeyPair sm2KeyPair = SM2KeyHelper.generateKeyPair();
        SM2KeyHelper.buildECPrivateKeyParameters(sm2KeyPair.getPrivateKey());
        final String publicKeyX = Hex.toHexString(sm2KeyPair.getPublicKeyX());
        final String publicKeyY = Hex.toHexString(sm2KeyPair.getPublicKeyY());
        final String privateKey = Hex.toHexString(sm2KeyPair.getPrivateKey());

        Map<String, String> args = new HashMap<>();
        args.put("card", SPUtils.getIDnumber());
        args.put("publicX", publicKeyX);
        args.put("publicY", publicKeyY);
        args.put("meid", SPUtils.getUUID());

        String json = new Gson().toJson(args);

        addSubscription(mApiService.updatePublicKey(json), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult bean) {

                LogUtils.d("---------------更新公私钥成功");
                KeyContentDatabaseHelper.getMyDatabaseHelper().queryAll();
                KeyDaoBean dao = new KeyDaoBean();
                dao.setPubkeyxcontent(publicKeyX);
                dao.setPubkeyycontent(publicKeyY);
                dao.setPricontent(privateKey);
                dao.setIdentitystr("0");

                // The record is written to the key database, and the same record, all three hex
                // strings included, is serialised into the preference stored under the key
                // publicX.
                dao.setUseridnumber(SPUtils.getIDnumber());

                KeyContentDatabaseHelper.getMyDatabaseHelper().insert(dao);
                SPUtils.setPrefString("publicX", new Gson().toJson(dao));

                LogUtils.i("--------------存公钥--" + publicKeyX);
                getView().setPubK();

            }

            // Failure still calls setPubK, so the view continues the same way in both cases, but
            // nothing is written locally.
            @Override
            public void onFailure(String msg, int code) {

                getView().setPubK();
            }
        });

    }

    /**
     * 扫码接口
     */


    public void scanLogQrCode(String typeval, String zCode) {

        // zCode comes from the caller, while typeval is not used in this request; the other fields
        // describe the device and the stored address.
        Map<String, String> pag = new HashMap<>();
        pag.put("zCode", zCode);
        pag.put("verifyAddress", SPUtils.getPrefString("address"));
        pag.put("meid", SPUtils.getUUID());
        pag.put("deviceModel", CommUtils.getSystemModel());
        pag.put("deviceVersion", CommUtils.getDeviceModel());
        pag.put("brand", Build.BRAND);

        String json = new Gson().toJson(pag);
        addSubscription(mApiService.scanLogQrCode(json), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult bean) {

                getView().scanLogQrCode(bean);

            }

            // Unlike the other requests here, failure passes both the message and the code on to
            // the view.
            @Override
            public void onFailure(String msg, int code) {

                LogUtils.d("====" + msg);
                getView().scanLogQrCodeFailure(msg, code);


            }
        });


    }

    //扫码扫二维码扫一扫
    public void accessLog(String mTitle) {

        Map<String, String> saveAddAuthParm = new HashMap();

        saveAddAuthParm.put("appId", "1");
        String procedureDataJson = new Gson().toJson(saveAddAuthParm);


        addSubscription(false, mApiService.accessLog(procedureDataJson), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult bean) {

                // The response data is decoded with GsonUtils.josnToModuleSm4 into a
                // LogQrCodeBean, and its zCode feeds confirmLoginCallback, so the confirmation
                // step runs only after this request succeeds.
                LogQrCodeBean baseRSAResult = GsonUtils.josnToModuleSm4(bean.getData(), LogQrCodeBean.class);

                confirmLoginCallback(mTitle, baseRSAResult.getZCode());

            }

            // If accessLog fails, confirmLoginCallback is not called and nothing reaches the view.
            @Override
            public void onFailure(String msg, int code) {
            }
        });


    }

    /**
     * @param zCode
     * @Desc 扫一扫登录回调
     */

    public void confirmLoginCallback(String typeval, String zCode) {

        // Every field set here is "1", and the bean is embedded as a JSON string under notesJson
        // rather than as a nested object.
        com.rallator.pyramidchain.mvp.bean.AuthBean authBean = new com.rallator.pyramidchain.mvp.bean.AuthBean();
        authBean.code = "1";
        authBean.name = "1";
        authBean.phone = "1";


        Map<String, Object> notesJson = new HashMap<>();
        notesJson.put("type", "1");
        notesJson.put("notesJson", new Gson().toJson(authBean));
        notesJson.put("concealStatus", "1");
        // The map holds Object values so that scanStatus goes out as the number 200 while the
        // other values are strings.
        notesJson.put("scanStatus", 200);
        notesJson.put("zCode", zCode);
        notesJson.put("appId", "1");
        notesJson.put("operationAddress", SPUtils.getPrefString("address"));
        // matter picks one of four fixed descriptions. typeval is compared with the gzba, gzpt and
        // danganchaxun string resources in that order, and any other title, null included, gets
        // the last one.
        notesJson.put("matter", TextUtils.equals(typeval, ResourceUtils.getResources().getString(R.string.gzba)) ? "锥体链接入平台-公章备案app端登录" :
                TextUtils.equals(typeval, ResourceUtils.getResources().getString(R.string.gzpt)) ? "锥体链接入平台-公证平台app端登录" :
                        TextUtils.equals(typeval, ResourceUtils.getResources().getString(R.string.danganchaxun)) ? "锥体链接入平台-档案查询app端登录" : "锥体链接入平台-合同服务app端登录");
        addSubscription(false, mApiService.confirmLoginCallback(new Gson().toJson(notesJson)), new BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult bean) {


                getView().confirmLoginCallback(bean);

            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });


    }

}
