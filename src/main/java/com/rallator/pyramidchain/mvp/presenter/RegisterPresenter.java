/*
 * Handles several flows: phone registration and login SMS codes, device binding checks, unbinding
 * after an identity check, public-key updates, fetching a UUID and looking up backend addresses
 * per region and platform. Two request styles coexist. Legacy calls build one string from
 * net_type, the DataTransform-encrypted data and an MD5 sign. Newer calls send plain Gson JSON of
 * a small map. getByPara is the only method that writes state: it stores the address found by
 * firstUrl in shared preferences, under the key chosen by byParaKey.
 */
package com.rallator.pyramidchain.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.BaseResultCode;
import com.rallator.pyramidchain.mvp.bean.PhoneCodeResponse;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.RegisterContract;
import com.rallator.pyramidchain.mvp.model.RegisterModel;
import com.rallator.pyramidchain.network.BaseObserver;
import com.rallator.pyramidchain.network.rx.RxTransformer;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.net.OkCallBack;
import com.rallator.pyramidchain.pyramid.base.net.UrlAddress;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView, RegisterContract.RegisterModel> {

    public RegisterPresenter(RegisterContract.RegisterView baseView) {
        super(new RegisterModel(), baseView);
    }

    /**
     * 注册 获取验证码
     */
    public void getRegisPhonecode(String key, String net_type, String phoneNumber, String meid) {
        // Legacy payload: net_type, then DataTransform.setEctInfo of the plain data, then the MD5
        // of key + data + key. The sign is computed over the plain data, not the encrypted text.
        // With net_type "N", encrypted text "E" and sign "S", the model receives "NES" with no
        // separator.
        String data = UrlAddress.getRegCodeSMS(phoneNumber, meid);
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(key + data + key);
        String result = net_type + enter_data + sign;
        // This overload goes through getPhonecode, while the login overload uses sendRegCode; both
        // report to getRegiterphonecode and getRegiterFailure.
        mModel.getPhonecode(result)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
                    @Override
                    public void onSuccess(RegisterPhoneCodeResponse response) {
                        getView().getRegiterphonecode(response);
                        LogUtils.d("====", response.getMsg());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getRegiterFailure(msg, code);
                    }
                });


    }


    /**
     * 登录 获取验证码。明文 JSON 由 DataEncryptInterceptor 做 SM2 加密，key 与 net_type 不再参与。
     */
    public void getRegisPhonecode(String key, String net_type, String phoneNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNumber);
        mModel.sendRegCode(new Gson().toJson(map))
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
                    @Override
                    public void onSuccess(RegisterPhoneCodeResponse response) {
                        getView().getRegiterphonecode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getRegiterFailure(msg, code);
                    }
                });
    }

    /**
     * 登录 校验短信验证码，应答的 flag 决定下一步
     */
    public void checkCode(String phone, String phoneCode) {
        // The body carries the keys phone and smsCode. The PhoneCodeResponse is passed whole to
        // getPhoneCode, and the view reads its flag.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsCode", phoneCode);
        mModel.checkCode(new Gson().toJson(map))
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<PhoneCodeResponse>() {
                    @Override
                    public void onSuccess(PhoneCodeResponse response) {
                        getView().getPhoneCode(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });
    }

    /**
     * 本机设备号是否已被绑定：成功时把应答 msg 交给页面（"1" 即已被他人绑定），失败时交应答码，页面继续人脸验证
     */
    public void checkMeid() {
        // Takes no arguments. It sends whatever SPUtils holds when called, so the phone and UUID
        // must already be saved.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", SPUtils.getPhone());
        map.put("meid", SPUtils.getUUID());
        mModel.checkMeid(new Gson().toJson(map))
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseResultCode>() {
                    @Override
                    public void onSuccess(BaseResultCode response) {
                        getView().checkMeidNew(response.getMsg());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        // The numeric code is turned into text so both outcomes reach the single
                        // checkMeidNew callback.
                        getView().checkMeidNew(String.valueOf(code));
                    }
                });
    }

    /**
     * 查询某地区某平台的后端地址，存入 HeadInterceptorGuojia 读取的偏好键；查不到时沿用内置地址。
     * 没有对应偏好键的组合（国家接入层、山西管理平台）不再查询。
     */
    public void getByPara(String regionCode, String type) {
        // equals is called on the constant, so a null regionCode counts as not Shanxi. Example:
        // Shanxi with the access-layer type yields the Shanxi access-layer key; any other region
        // with that type yields null and no request is sent.
        final String key = byParaKey(AppConst.山西code.equals(regionCode), type);
        if (key == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("areaCode", regionCode);
        map.put("type", type);
        // Goes through the base class's addSubscription with the mvp.network observer, instead of
        // composing transformWithLoading as the other methods do.
        addSubscription(mModel.getByPara(new Gson().toJson(map)), new com.rallator.pyramidchain.mvp.network.BaseObserver<BaseRSAResult>() {
            @Override
            public void onSuccess(BaseRSAResult response) {
                // The data is first passed through ContentData.sm4JieMi and searched. If that
                // yields no address the raw data is searched too, so either form of reply works.
                String url = firstUrl(ContentData.sm4JieMi(response.getData()));
                if (url == null) {
                    url = firstUrl(response.getData());
                }
                if (url != null) {
                    // The key is final and captured before the request, so the address is stored
                    // under the key chosen for this region and type.
                    SPUtils.setPrefString(key, url);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtils.d("----getByPara----" + type + "----" + msg);
            }
        });
    }

    /**
     * The preference key each region/platform fills; the interceptor reads only the national
     * management platform and the Shanxi access layer.
     */
    private static String byParaKey(boolean shanxi, String type) {
        // A switch on a null String throws NullPointerException, so type must be non-null. An
        // unknown type returns null just like the unsupported region pairs.
        switch (type) {
            case AppConst.人证机:
                return shanxi ? AppConst.BASE_URL_R_Z_J_NEW_SHANXI : AppConst.BASE_URL_R_Z_J_NEW_GUOJIA;
            case AppConst.个人:
                return shanxi ? AppConst.BASE_URL_GE_REN_NEW_SHANXI : AppConst.BASE_URL_GE_REN_NEW_GUOJIA;
            case AppConst.法人:
                return shanxi ? AppConst.BASE_URL_FA_REN_NEW_SHANXI : AppConst.BASE_URL_FA_REN_NEW_GUOJIA;
            case AppConst.公证管理平台:
                return shanxi ? AppConst.BASE_URL_GZ_NEW_SHANXI : AppConst.BASE_URL_GZ_NEW_GUOJIA;
            case AppConst.接入层:
                return shanxi ? AppConst.BASE_URL_JIE_RU_CENG_NEW_SHANXI : null;
            case AppConst.锥链管理平台:
                return shanxi ? null : AppConst.BASE_URL_MANGE_NEW;
            default:
                return null;
        }
    }

    /**
     * Matches http or https up to whitespace, a double or single quote, a comma or a closing
     * brace, the characters that end a value inside JSON text.
     */
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"',}]+");

    /**
     * The first http(s) address in the reply (plain, or a field of its JSON) that OkHttp accepts.
     */
    private static String firstUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // A JSON writer may escape slashes as \/, which the pattern would not match, so they are
        // undone first. The match then stops at the quote that closes the JSON string.
        Matcher m = URL.matcher(text.replace("\\/", "/"));
        while (m.find()) {
            // A match that HttpUrl.parse rejects is skipped, and the loop moves on to the next
            // match.
            if (HttpUrl.parse(m.group()) != null) {
                return m.group();
            }
        }
        return null;
    }

    /**
     * 验证身份解绑
     */
    public void checkAndUnbundling(String phone, String faceUrl, String name, String cardNo, String meid, String deviceModel, String deviceVersion) {
        // The seven identity and device values go to ContentData in order. The reply is parsed as
        // RegisterInfoBean, and failures use their own getUnbundlingFailure callback.
        String data = ContentData.checkAndUnbundling(phone, faceUrl, name, cardNo, meid, deviceModel, deviceVersion);
        mModel.checkAndUnbundling(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterInfoBean>() {
                    @Override
                    public void onSuccess(RegisterInfoBean response) {
                        getView().checkAndUnbundling(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getUnbundlingFailure(msg, code);
                    }
                });


    }

    /**
     * 修改密钥
     */
    public void updatePublicKey(String card, String publicX, String publicY) {
        String data = ContentData.updatePublicKey(card, publicX, publicY);
        mModel.updatePublicKey(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().updatePublicKey(response);

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().updatePublicKeyFailure(msg, code);
                    }
                });


    }

    /**
     * 验证注册短信验证码
     */
    public void getRegisVerPhonecode(String key, String net_type, String phone, String meid, String phonecode, String cardNo, String name) {
        // Same legacy payload as the registration SMS request. The plain data, including the SMS
        // code and ID number, is logged before sending.
        String data = UrlAddress.setVerifyCodeReg(phone, meid, phonecode, cardNo, name);
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(key + data + key);
        String result = net_type + enter_data + sign;
        LogUtils.d("============", data);
        // Success reaches getRegiterstr, but errors go to getRegiterphonecodeFailure rather than
        // the getRegiterFailure used by the code request.
        mModel.getRegiterstr(result)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<RegisterPhoneCodeResponse>() {
                    @Override
                    public void onSuccess(RegisterPhoneCodeResponse response) {
                        getView().getRegiterstr(response);
                        LogUtils.d("====", response.getMsg());

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getRegiterphonecodeFailure(msg, code);
                    }
                });


    }


    public void getUUIDStr(String key, String net_type, String phone) {
        // Builds the same net_type + encrypted data + sign string as the other legacy calls. It
        // then posts it with OkGo as the form field "data" to a fixed endpoint, bypassing
        // RegisterModel and the loading transformer.
        String data = UrlAddress.getUUID(phone);
        String enter_data = DataTransform.setEctInfo(data);
        String sign = MD5Utils.generateSign(key + data + key);
        String result = net_type + enter_data + sign;

        OkGo.<String>post("http://203.0.113.18:6100/api/operator/normal/operator/getUUId")
                .params("data", result)
                .execute(new OkCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("hhh", "nnnnnnnnnnnnn  " + response.body());
                        if (response.body() != null) {
                            // A status of 1 means success, and the data field goes to getUUIdStr.
                            // If the body does not parse into ResponseInfo, neither view callback
                            // is called.
                            if (GsonUtil.GsonGetStatus(response.body()) == 1) {
                                ResponseInfo responseInfo = GsonUtil.GsonToBean(response.body(), ResponseInfo.class);
                                if (responseInfo != null) {
                                    String str = responseInfo.getData();
                                    getView().getUUIdStr(str);
                                }
                            } else {
                                // Every failure here reports code 0. A non-success status carries
                                // the server's message; a null body or a transport error carries a
                                // fixed network-error message.
                                getView().getUUIdStrFailure(GsonUtil.getMsgFail(response.body()), 0);
                            }
                        } else {
                            getView().getUUIdStrFailure("请求失败请检查网络", 0);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("hhh", "ffffffffffff  " + response.message());
                        Log.i("hhh", "mmmmmmm + response.body  " + response.body());
                        getView().getUUIdStrFailure("请求失败请检查网络", 0);
                    }
                });


    }

    public void LoginTIM() {

        // The body is built by ContentData.getCollectList, and the reply goes unchanged to the
        // view's LoginTIM; errors use the generic getFailure.
        String data = ContentData.getCollectList();
        mModel.LoginTIM(data)
                .compose(RxTransformer.transformWithLoading(getView()))
                .subscribe(new BaseObserver<BaseRSAResult>() {
                    @Override
                    public void onSuccess(BaseRSAResult response) {
                        getView().LoginTIM(response);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("====" + msg);
                        getView().getFailure(msg, code);
                    }
                });


    }
}
