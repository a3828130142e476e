/*
 * Rewrites outgoing OkHttp POST form requests so that a lone "data" field holding JSON is replaced
 * by hex ciphertext before the call continues. intercept picks the scheme by URL substring: a
 * fixed set of login, registration and verification paths go through SM2 encryption to a server
 * public key, and other paths go through SM4 keyed by the "loginAppAseKey" preference. The helpers
 * share one pattern: add stored user and device fields plus a "secret" timestamp, sort by key,
 * serialize to JSON, encrypt to hex, and most append an MD5 sign of key + JSON + key. All user
 * state is read from SPUtils preferences at call time, so the SM4 paths depend on that key having
 * been stored earlier.
 */
package com.rallator.pyramidchain.mvp.network;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.utils.CommUtils;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.utils.GsonTransition;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.utils.MapSortUtil;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.pyramid.base.net.TimeStmpUtils;
import com.rallator.pyramidchain.utils.sm.sm2.SM2Helper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyHelper;
import com.rallator.pyramidchain.utils.sm.sm4.SM4Helper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;

public class DataEncryptInterceptor implements Interceptor {
    private static final String TAG = "EncryptInter";
    /**
     * Hex fallback coordinates of the server SM2 public key, used by sm2JiaMi when no system
     * property overrides them; public_keyx is passed as the X coordinate and public_key as the Y
     * coordinate.
     */
    private static final String public_key="c67a1cf665d365b88482ef9cf1fa5bffc7759ebd02896f61e6152e505118a6cd";
    private static final String public_keyx="329b4c5758b3eef16574e05ae5797801d17247139011e306348d7857936c431c";
    /**
     * Used to turn the JSON text into bytes for both the SM2 and SM4 ciphers.
     */
    public static final Charset charset = Charset.forName("utf-8");

    /**
     * Only POST requests with a FormBody are rebuilt; other methods and body types go on as they
     * came. Any exception during the rewrite, such as a "data" value that is not valid JSON, is
     * caught before the rebuilt body is assigned, so the original request proceeds unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        // one per call: the client runs calls at once through this one interceptor
        String newParam;

        try {
            Map<String,String> paramsMap = new HashMap<>();
            if ("POST".equals(method)){
                if (request.body() instanceof FormBody) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();
                    HttpUrl httpUrl = request.url();
                    // Each field is copied into the new builder unchanged unless it is "data" in a
                    // single-field form; with two or more fields, even "data" is copied as plain
                    // text.
                    for (int i = 0; i < formBody.size(); i++) {
                        paramsMap.put(formBody.name(i), formBody.value(i));
                        // Because the form has only this one field here, value(0) is the "data"
                        // value itself.
                        if (TextUtils.equals(formBody.name(i), "data") && formBody.size() < 2) {
                            String oldParams = formBody.value(0);
                            // Matching is by substring, so "land/check" also matches checkRegCode,
                            // checkMeid and checkAndUnbundling URLs; any URL containing one of
                            // these strings takes the SM2 branch.
                            if((httpUrl.toString().contains("api/operator/normal/land/sendRegCode") ||
                                    httpUrl.toString().contains("api/operator/normal/land/checkRegCode") ||
                                    httpUrl.toString().contains("api/operator/normal/land/check") ||
                                    httpUrl.toString().contains("api/operator/normal/land/checkMeid")||
                                    httpUrl.toString().contains("api/operator/normal/land/checkAndUnbundling")||
                                    httpUrl.toString().contains("api/operator/open/aliyun/getVerifyToken")||
                                    httpUrl.toString().contains("api/operator/normal/operator/getByPara")||
                                    httpUrl.toString().contains("api/operator/normal/land/checkAndUnbundling")||
                                    httpUrl.toString().contains("api/operator/normal/operator/realNameAuthentication")||
                                    httpUrl.toString().contains("api/operator/normal/land/landByPhoneAndCardAndMeid")||
                                    httpUrl.toString().contains("api/operator/normal/operator/realNameAuthentication")||
                                    httpUrl.toString().contains("api/operator/open/aliyun/getVerifyToken")||
                                    httpUrl.toString().contains("api/operator/normal/operator/reAuth")||
                                    httpUrl.toString().contains("api/manageSystem/open/login/loginApp")
                                    )){
                                bodyBuilder = new FormBody.Builder();
                                // These three paths use getSM2CardNo, which never adds the stored
                                // ID number; loginApp ignores the request's own JSON and sends
                                // loginAppGeRen output instead; every other listed path uses
                                // getSM2.
                                if ( httpUrl.toString().contains("api/operator/normal/land/checkAndUnbundling")||
                                        httpUrl.toString().contains("api/operator/normal/land/landByPhoneAndCardAndMeid") || (httpUrl.toString().contains("api/operator/normal/operator/realNameAuthentication")) ){
                                    //解绑认证或者登录加密一次
                                    newParam = getSM2CardNo(jsonStringToMap(oldParams));
                                }else if (httpUrl.toString().contains("api/manageSystem/open/login/loginApp") || httpUrl.toString().contains("api/manageSystem/open/login/loginApp") || httpUrl.toString().contains("api/manageSystem/open/login/loginApp")){
                                    //登录二次加密
                                    newParam = loginAppGeRen();
                                }else {

                                    newParam = getSM2(jsonStringToMap(oldParams));
                                }
                                bodyBuilder.add("data",newParam);
                            } else {
                                bodyBuilder = new FormBody.Builder();
                                // An empty "data" value is replaced by an empty map, since
                                // jsonStringToMap would throw on an empty string; the stored user
                                // and device fields are still added.
                                if(!TextUtils.isEmpty(oldParams)) {
                                    newParam = jiamiSm4G(jsonStringToMap(oldParams));
                                }else {
                                    Map<String,Object> stringObjectMap =new HashMap<>();
                                    newParam = jiamiSm4G(stringObjectMap);
                                }
                                // These URL checks run after jiamiSm4G and replace its result.
                                // Each parses oldParams again, so it starts from the request's own
                                // fields rather than the map jiamiSm4G filled. With an empty
                                // "data" value, this parse throws and the whole rewrite is
                                // abandoned.
                                if (httpUrl.toString().contains("api/operator/phone/untieDevice")||httpUrl.toString().contains("api/operator/phone/delectPhoneAndDeviceModel")){
                                    newParam = jiamiSm4Gshebei(jsonStringToMap(oldParams));

                                }else if (httpUrl.toString().contains("api/system/im/sendSmsApply")||httpUrl.toString().contains("api/system/im/listInfoByPhone")||httpUrl.toString().contains("api/system/im/checkAddrBook")||httpUrl.toString().contains("api/operator/operator/getUserInfo")){
                                    //搜索通讯录合约人
                                    newParam= jiamiSm4sousuo(jsonStringToMap(oldParams));
                                }else if (httpUrl.toString().contains("api/access/common/getInfoByNpm")||httpUrl.toString().contains("api/access/common/commonMethod")||httpUrl.toString().contains("api/publicsafety/publicsafety/updatePublicKey")||httpUrl.toString().contains("api/access/signServer/sign")||httpUrl.toString().contains("api/access/signServer/cancel")){

                                    // jiamiSm4GThird returns an empty string when no key is
                                    // stored, in which case "data" is sent empty.
                                    newParam = jiamiSm4GThird(jsonStringToMap(oldParams));
                                }
                                bodyBuilder.add("data",newParam);
                            }
                        } else {
                            bodyBuilder.add(formBody.name(i), formBody.value(i));
                        }
                    }
                    // The request is replaced only after every field has been processed, so an
                    // exception partway through leaves the original request in place.
                    request = request.newBuilder().post(bodyBuilder.build()).build();
                }

                } else if ("GET".equals(method)){
                HttpUrl httpUrl = request.url();
                String oldParamGet = httpUrl.query();

                request.newBuilder().addHeader("sign","");


            }
        }catch (Exception e){
        }
        // proceed receives either the rebuilt request or the untouched original.
        return  chain.proceed(request);
    }


    /**
     * SM4对称加密
     * @param paramsMap 明文数据
     * @return Sm4加密之后的数据
     */
    public static String jiamiSm4G(Map paramsMap){
        // Device model and brand are cached in preferences on first use, so later requests report
        // the same values.
        if (TextUtils.isEmpty(SPUtils.getPrefString("deviceModel"))) {
            SPUtils.setPrefString("deviceModel", CommUtils.getSystemModel());
        }
        if (TextUtils.isEmpty(SPUtils.getPrefString("brand"))) {
            SPUtils.setPrefString("brand", Build.BRAND);
        }
        String aesKey = SPUtils.getPrefString("loginAppAseKey");
        // paramsMap is changed in place, and any caller value under these keys is overwritten by
        // the stored one.
        paramsMap.put("aesKey", aesKey);
        paramsMap.put("userId", SPUtils.getUSERID());
        paramsMap.put("secret", TimeStmpUtils.getTimeStamp());
        paramsMap.put("realCardNo", SPUtils.getIDnumber());
        paramsMap.put("cardNo", SPUtils.getIDnumber());
        paramsMap.put("userName", SPUtils.getName());
        paramsMap.put("meid", SPUtils.getUUID());
        paramsMap.put("deviceModel", SPUtils.getPrefString("deviceModel"));
        paramsMap.put("deviceVersion", CommUtils.getDeviceModel());
        paramsMap.put("brand", SPUtils.getPrefString("brand"));
        paramsMap.put("phone", SPUtils.getPhone());
        // The sign and the ciphertext cover the same sorted JSON. For key K and JSON J, the result
        // is hex(SM4(J)) followed by MD5(K + J + K).
        Map<String, Object> map = MapSortUtil.sortMapByKey(paramsMap);
        String jsonStr = new Gson().toJson(map);
        LogUtils.i("-----333333333333333333333333---sm41------元数据---");
        String sign = MD5Utils.generateSign(aesKey + jsonStr + aesKey);
        return sm4JiaMi(jsonStr, aesKey) + sign;
    }

    /**
     * SM4加密（map）
     */
    private static String sm4JiaMi(String jsonStr, String aesKey) {
        // The preference holds the SM4 key as hex; SM4 uses a 128-bit key, so 32 hex digits decode
        // to the 16 key bytes.
        byte[] pkKey = Hex.decode(aesKey);
        byte[] sm4EncryptResult = null;
        try {
            sm4EncryptResult = SM4Helper.encryptEcbPadding(pkKey, jsonStr.getBytes(charset));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Hex.toHexString(sm4EncryptResult);
    }

    /**
     * SM2加密，已存身份证号时一并附带
     */
    public static String getSM2(Map paramsMap) {
        // Only the ID number, the timestamp and the key are added, not the device or phone fields
        // the SM4 helpers send. The ID fields are added only when one is stored.
        String aesKey = SPUtils.getPrefString("loginAppAseKey");
        if (!TextUtils.isEmpty(SPUtils.getIDnumber())) {
            paramsMap.put("realCardNo", SPUtils.getIDnumber());
            paramsMap.put("cardNo", SPUtils.getIDnumber());
        }
        paramsMap.put("secret", TimeStmpUtils.getTimeStamp());
        // The SM4 key travels inside the SM2 ciphertext, so the holder of the server's private key
        // can read the key that the SM4 helpers use.
        paramsMap.put("aesKey", aesKey);
        Map<String, Object> map = MapSortUtil.sortMapByKey(paramsMap);
        String jsonStr = GsonTransition.setJson(map);
        String sign = MD5Utils.generateSign(aesKey + jsonStr + aesKey);
        return sm2JiaMi(jsonStr) + sign;
    }

    /**
     * SM2加密，不附带身份证号
     */
    public static String getSM2CardNo(Map paramsMap) {
        // Same as getSM2, but the stored ID number is never added, so only ID fields already in
        // the caller's JSON are sent.
        String aesKey = SPUtils.getPrefString("loginAppAseKey");
        paramsMap.put("secret", TimeStmpUtils.getTimeStamp());
        paramsMap.put("aesKey", aesKey);
        Map<String, Object> map = MapSortUtil.sortMapByKey(paramsMap);
        String jsonStr = GsonTransition.setJson(map);
        String sign = MD5Utils.generateSign(aesKey + jsonStr + aesKey);
        return sm2JiaMi(jsonStr) + sign;
    }

    /**
     * 个人登录二次加密
     */
    public static String loginAppGeRen() {
        // Builds the payload from preferences alone, including the stored address as
        // verifyAddress, and returns SM2 ciphertext without the MD5 sign the other helpers append.
        if (TextUtils.isEmpty(SPUtils.getPrefString("deviceModel"))) {
            SPUtils.setPrefString("deviceModel", CommUtils.getSystemModel());
        }
        if (TextUtils.isEmpty(SPUtils.getPrefString("brand"))) {
            SPUtils.setPrefString("brand", Build.BRAND);
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("secret", TimeStmpUtils.getTimeStamp());
        paramsMap.put("cardNo", SPUtils.getIDnumber());
        paramsMap.put("name", SPUtils.getName());
        paramsMap.put("phone", SPUtils.getPhone());
        paramsMap.put("meid", SPUtils.getUUID());
        paramsMap.put("realCardNo", SPUtils.getIDnumber());
        paramsMap.put("cardNo", SPUtils.getIDnumber());
        paramsMap.put("deviceModel", SPUtils.getPrefString("deviceModel"));
        paramsMap.put("brand", SPUtils.getPrefString("brand"));
        paramsMap.put("verifyAddress", SPUtils.getPrefString("address"));
        paramsMap.put("aesKey", SPUtils.getPrefString("loginAppAseKey"));
        String jsonStr = GsonTransition.setJson(MapSortUtil.sortMapByKey(paramsMap));
        return sm2JiaMi(jsonStr);
    }

    /**
     * sm2加密（JSON）
     */
    private static String sm2JiaMi(String jsonStr) {
        LogUtils.i("--------sm2JiaMi--元数据-");
        // System properties "server.sm2.publicKeyX" and "server.sm2.publicKeyY" take precedence
        // over the constants, and a new key object is built on every call.
        ECPublicKeyParameters pubKey = SM2KeyHelper.buildECPublicKeyParameters(Hex.decode(System.getProperty("server.sm2.publicKeyX", public_keyx)), Hex.decode(System.getProperty("server.sm2.publicKeyY", public_key)));
        byte[] smCipherEncryptResult = null;
        // C1C3C2 orders the output as the ephemeral curve point, then the SM3 digest, then the
        // encrypted bytes, so the decrypting side must use the same order.
        smCipherEncryptResult = SM2Helper.encrypt(jsonStr.getBytes(charset), pubKey, SM2Engine.Mode.C1C3C2);
        String sm2AsskeyCipher = Hex.toHexString(smCipherEncryptResult);
        LogUtils.i("------sm2JiaMi-----------加密--" + sm2AsskeyCipher);
        return sm2AsskeyCipher;
    }

    /**
     * Only top-level keys are copied: nested objects and arrays stay as org.json JSONObject and
     * JSONArray values, and JSON null becomes JSONObject.NULL. An empty or malformed string throws
     * JSONException.
     */
    public static Map<String, Object> jsonStringToMap(String string) throws Exception {
        Map<String, Object> map = new HashMap<>();
        JSONObject json = new JSONObject(string);
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = json.get(key);
            map.put(key, value);
        }
        return map;
    }
    /**
     * md5 加密获取sign 二次数据加密
     */
    public static String jiamiSm4Gshebei(Map paramsMap){
        // Adds the same fields as jiamiSm4G except meid and phone, and serializes with
        // GsonTransition rather than a plain Gson instance.
        String aesKey = SPUtils.getPrefString("loginAppAseKey");
        if (TextUtils.isEmpty(SPUtils.getPrefString("deviceModel"))) {
            SPUtils.setPrefString("deviceModel", CommUtils.getSystemModel());
        }
        if (TextUtils.isEmpty(SPUtils.getPrefString("brand"))) {
            SPUtils.setPrefString("brand", Build.BRAND);
        }
        paramsMap.put("aesKey", aesKey);
        paramsMap.put("userId", SPUtils.getUSERID());
        paramsMap.put("secret", TimeStmpUtils.getTimeStamp());
        paramsMap.put("realCardNo", SPUtils.getIDnumber());
        paramsMap.put("cardNo", SPUtils.getIDnumber());
        paramsMap.put("userName", SPUtils.getName());
        paramsMap.put("deviceModel", SPUtils.getPrefString("deviceModel"));
        paramsMap.put("deviceVersion", CommUtils.getDeviceModel());
        paramsMap.put("brand", SPUtils.getPrefString("brand"));
        String jsonStr = GsonTransition.setJson(MapSortUtil.sortMapByKey(paramsMap));
        LogUtils.i("--------sm42------元数据---");
        String sign = MD5Utils.generateSign(aesKey + jsonStr + aesKey);
        return sm4JiaMi(jsonStr, aesKey) + sign;

    }

    /**
     * 用于搜索通讯录合约人
     */
    public static String jiamiSm4sousuo(Map paramsMap){
        // Adds the same fields as jiamiSm4G except phone, and serializes with GsonTransition.
        String aesKey = SPUtils.getPrefString("loginAppAseKey");
        if (TextUtils.isEmpty(SPUtils.getPrefString("deviceModel"))) {
            SPUtils.setPrefString("deviceModel", CommUtils.getSystemModel());
        }
        if (TextUtils.isEmpty(SPUtils.getPrefString("brand"))) {
            SPUtils.setPrefString("brand", Build.BRAND);
        }
        paramsMap.put("aesKey", aesKey);
        paramsMap.put("userId", SPUtils.getUSERID());
        paramsMap.put("secret", TimeStmpUtils.getTimeStamp());
        paramsMap.put("realCardNo", SPUtils.getIDnumber());
        paramsMap.put("cardNo", SPUtils.getIDnumber());
        paramsMap.put("userName", SPUtils.getName());
        paramsMap.put("meid", SPUtils.getUUID());
        paramsMap.put("deviceModel", SPUtils.getPrefString("deviceModel"));
        paramsMap.put("deviceVersion", CommUtils.getDeviceModel());
        paramsMap.put("brand", SPUtils.getPrefString("brand"));
        String jsonStr = GsonTransition.setJson(MapSortUtil.sortMapByKey(paramsMap));
        LogUtils.i("--------sm43------元数据---");
        String sign = MD5Utils.generateSign(aesKey + jsonStr + aesKey);
        return sm4JiaMi(jsonStr, aesKey) + sign;

    }
    //接口二次加密，不附加用户信息；未存密钥时返回空串
    public static String jiamiSm4GThird(Map paramsMap){
        String aesKey = SPUtils.getPrefString("loginAppAseKey");
        if (TextUtils.isEmpty(aesKey)) {
            return "";
        }
        // No "secret" timestamp is added here, unlike every other helper that builds a payload.
        String jsonStr = GsonTransition.setJson(MapSortUtil.sortMapByKey(paramsMap));
        LogUtils.i("--------sm44------元数据---" + jsonStr);
        String sign = MD5Utils.generateSign(aesKey + jsonStr + aesKey);
        return sm4JiaMi(jsonStr, aesKey) + sign;
    }


    /**
     * Adds only the key, user id, timestamp, ID number and name, with no device fields.
     */
    public static String jiamiSm4Gs(Map paramsMap){
        String aesKey = SPUtils.getPrefString("loginAppAseKey");
        paramsMap.put("aesKey",SPUtils.getPrefString("loginAppAseKey"));
        paramsMap.put("userId", SPUtils.getUSERID());
        paramsMap.put("secret", TimeStmpUtils.getTimeStamp());
        paramsMap.put("realCardNo", SPUtils.getIDnumber());
        paramsMap.put("cardNo", SPUtils.getIDnumber());
        paramsMap.put("userName", SPUtils.getName());

        String jsonStr = GsonTransition.setJson(MapSortUtil.sortMapByKey(paramsMap));
        // 去掉json中的反斜杠
        String str=jsonStr.replaceAll("\\\\", "");
        LogUtils.i("--------sm45------元数据---");
        // The sign and the ciphertext both use the stripped text. For example, a nested value
        // serialized as "{\"b\":1}" is signed and sent as "{"b":1}".
        String sign = MD5Utils.generateSign(aesKey + str + aesKey);
        LogUtils.i("------returnSm4Data-----------加密--" + sign);
        return sm4JiaMi(str, aesKey) + sign;

    }

    public static String jiami(Map paramsMap){

        // md5加密时加上时间戳
        paramsMap.put("secret", TimeStmpUtils.getTimeStamp());

        // The key comes from SPUtils.getAES rather than the "loginAppAseKey" preference, and
        // encryption is left to DataTransform.setEctInfo. This key is used only for the sign.
        String key = SPUtils.getAES();

        LogUtils.i("请求参数---" + new Gson().toJson(paramsMap));
        String paramsJson = GsonTransition.setJson(MapSortUtil.sortMapByKey(paramsMap));

        String ectInfo = DataTransform.setEctInfo(paramsJson);
        // 以key包裹明文计算签名
        String sign = MD5Utils.generateSign(key + paramsJson + key);
        // The parts are joined with no separators: the literal "2", then the encrypted text, then
        // the sign.
        String requestParam = "2"/*flag*/ + ectInfo/*加密内容*/ + sign/*签名*/;
        LogUtils.i("请求参数加密后---" + requestParam);
        return requestParam;
    }


}
