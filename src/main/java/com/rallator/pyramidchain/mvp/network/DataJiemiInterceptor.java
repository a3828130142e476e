/*
 * Encrypts and signs the single "data" field of outgoing POST form bodies before OkHttp sends
 * them. intercept picks a scheme from the request URL. A fixed set of login and identity endpoints
 * gets SM2 public-key encryption through getSM2CardNo, loginAppGeRen or getSM2. Every other URL
 * gets SM4 encryption under the hex key stored in preferences as "loginAppAseKey", through
 * jiamiSm4G or its shebei, sousuo or Third variants. Most builders merge values read from SPUtils
 * into the parsed JSON map, sort it by key, serialize it, and append an MD5 signature computed
 * over key + JSON + key. If anything throws while the body is rewritten, the original request is
 * sent unchanged.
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

public class DataJiemiInterceptor implements Interceptor {
    private static final String TAG = "EncryptInter";
    private String newParam;
    /**
     * Default hex Y coordinate of the server SM2 public key; sm2JiaMi uses it unless the system
     * property server.sm2.publicKeyY is set.
     */
    private static final String public_key = "c67a1cf665d365b88482ef9cf1fa5bffc7759ebd02896f61e6152e505118a6cd";
    /**
     * Default hex X coordinate of the same key, overridable through the system property
     * server.sm2.publicKeyX.
     */
    private static final String  public_keyx = "329b4c5758b3eef16574e05ae5797801d17247139011e306348d7857936c431c";
    /**
     * Encoding used to turn the JSON plaintext into bytes before SM4 or SM2 encryption.
     */
    public static final Charset charset = Charset.forName("utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        // request is reassigned only after the whole body has been rebuilt, so an exception part
        // way leaves the original request in place for chain.proceed.
        Request request = chain.request();

        String method = request.method();
        String newParam;
        try {
            Map<String, String> stringMap = new HashMap<>();
            // Only POST requests whose body is a FormBody are rewritten; other methods and body
            // types pass through.
            if ("POST".equals(method)) {
                if (request.body() instanceof FormBody) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();

                    HttpUrl oldUrl = request.url();

                    // Each field is either rewritten or copied into the new builder in its
                    // original order.
                    for (int i = 0; i < formBody.size(); i++) {

                        stringMap.put(formBody.name(i), formBody.value(i));

                        //对此参数进行操作
                        if (TextUtils.equals(formBody.name(i), "data") && formBody.size() < 2) {
                            // The guard above only matches a form with exactly one field, named
                            // "data", so index 0 is that same field; a form with two or more
                            // fields has every field copied unchanged.
                            String data = formBody.value(0);
                            //开始加密
                            if (oldUrl.toString().contains("api/operator/normal/land/sendRegCode") || oldUrl.toString().contains("api/operator/normal/land/checkRegCode") || oldUrl.toString().contains("api/operator/normal/land/check")
                                    || oldUrl.toString().contains("api/operator/normal/land/checkMeid")
                                    || oldUrl.toString().contains("api/operator/normal/land/checkAndUnbundling")
                                    || oldUrl.toString().contains("api/operator/open/aliyun/getVerifyToken")
                                    || oldUrl.toString().contains("api/operator/normal/operator/getByPara")
                                    || oldUrl.toString().contains("api/operator/normal/land/checkAndUnbundling")
                                    || oldUrl.toString().contains("api/operator/normal/operator/realNameAuthentication")
                                    || oldUrl.toString().contains("api/operator/normal/land/landByPhoneAndCardAndMeid")
                                    || oldUrl.toString().contains("api/operator/normal/operator/realNameAuthentication")
                                    || oldUrl.toString().contains("api/operator/open/aliyun/getVerifyToken")
                                    || oldUrl.toString().contains("api/operator/normal/operator/reAuth")
                                    || oldUrl.toString().contains("api/manageSystem/open/login/loginApp")) {
                                // The builder is replaced here, which is harmless because in the
                                // single-field case nothing has been added to it yet.
                                bodyBuilder = new FormBody.Builder();
                                // These three paths use getSM2CardNo, which does not overwrite
                                // cardNo and realCardNo from preferences, so the card number sent
                                // by the caller is kept.
                                if (oldUrl.toString().contains("api/operator/normal/land/checkAndUnbundling") || oldUrl.toString().contains("api/operator/normal/land/landByPhoneAndCardAndMeid") || oldUrl.toString().contains("api/operator/normal/operator/realNameAuthentication")) {
                                    //sm2加密
                                    newParam = getSM2CardNo(jsonStringToMap(data));
                                } else {
                                    //sm2加密
                                    if (oldUrl.toString().contains("api/manageSystem/open/login/loginApp") || oldUrl.toString().contains("api/manageSystem/open/login/loginApp") || oldUrl.toString().contains("api/manageSystem/open/login/loginApp")) {
                                        // The login payload is built only from stored preferences;
                                        // the caller's data value is ignored.
                                        newParam = loginAppGeRen();
                                    } else {
                                        // getSM2 adds the stored ID number only when one exists,
                                        // so calls made before it is stored keep the caller's
                                        // values.
                                        newParam = getSM2(jsonStringToMap(data));
                                    }
                                }

                                // The encrypted string replaces the original value under the same
                                // "data" name.
                                bodyBuilder.add("data", newParam);

                            } else {
                                bodyBuilder = new FormBody.Builder();
                                //数据处理--开始

                                if (!TextUtils.isEmpty(data)) {
                                    // The empty check is needed because org.json throws on an
                                    // empty string; an empty map still lets jiamiSm4G send the
                                    // stored identity and device fields.
                                    newParam = jiamiSm4G(jsonStringToMap(data));
                                } else {
                                    newParam = jiamiSm4G(new HashMap<>());
                                }
                                // For these paths the default jiamiSm4G result computed above is
                                // discarded and replaced by a variant that sends a different set
                                // of injected fields.
                                if (oldUrl.toString().contains("api/operator/phone/untieDevice") || oldUrl.toString().contains("api/operator/phone/delectPhoneAndDeviceModel")) {
                                    //sm4
                                    newParam = jiamiSm4Gshebei(jsonStringToMap(data));
                                } else if (oldUrl.toString().contains("api/system/im/sendSmsApply") || oldUrl.toString().contains("api/system/im/listInfoByPhone") || oldUrl.toString().contains("api/system/im/checkAddrBook")) {
                                    //sm4
                                    newParam = jiamiSm4sousuo(jsonStringToMap(data));
                                } else if (oldUrl.toString().contains("api/access/common/getInfoByNpm")
                                        || oldUrl.toString().contains("api/access/common/commonMethod")
                                        || oldUrl.toString().contains("api/publicsafety/publicsafety/updatePublicKey")
                                        || oldUrl.toString().contains("api/access/signServer/sign")
                                        || oldUrl.toString().contains("api/access/signServer/cancel")
                                ) {
                                    //sm4
                                    newParam = jiamiSm4GThird(jsonStringToMap(data));
                                }

                                bodyBuilder.add("data", newParam);

                            }
                        } else {
                            //不是此参数直接添加
                            bodyBuilder.add(formBody.name(i), formBody.value(i));
                        }


                    }
                    // Rebuilding with post() keeps the URL and headers and swaps in the rewritten
                    // form body.
                    request = request.newBuilder()
                            .post(bodyBuilder.build())
                            .build();
                }
            } else if ("GET".equals(method)) {
                request.url().query();
                request.newBuilder()
                        .addHeader("sign", "");
            }

        } catch (Exception e) {
        }
        // Sends the rewritten request, or the original one if it was not a form POST or rewriting
        // failed.
        return chain.proceed(request);
    }

    /**
     * Merges stored identity and device fields into the caller's map and returns the SM4
     * ciphertext in hex followed by the signature. Keys already in the map are overwritten by
     * these values.
     */
    public static String jiamiSm4G(Map map) {
        // Device model and brand are cached in preferences on first use, so later calls read the
        // stored values instead of querying the system again.
        if (TextUtils.isEmpty(SPUtils.getPrefString("deviceModel"))) {
            String systemModel = CommUtils.getSystemModel();
            SPUtils.setPrefString("deviceModel", systemModel);
        }
        if (TextUtils.isEmpty(SPUtils.getPrefString("brand"))) {
            String brand = android.os.Build.BRAND;
            SPUtils.setPrefString("brand", brand);
        }
        // One stored hex value acts as the SM4 key, travels inside the plaintext as "aesKey", and
        // wraps the JSON when the MD5 signature is computed.
        String stringSM4 = SPUtils.getPrefString("loginAppAseKey");
        map.put("aesKey", stringSM4);
        map.put("userId", SPUtils.getUSERID());
        // A fresh timestamp on every call means the same payload never produces the same plaintext
        // twice.
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("realCardNo", SPUtils.getIDnumber());
        map.put("cardNo", SPUtils.getIDnumber());
        map.put("userName", SPUtils.getName());
        map.put("meid", SPUtils.getUUID());
        map.put("deviceModel", SPUtils.getPrefString("deviceModel"));
        map.put("deviceVersion", CommUtils.getDeviceModel());
        map.put("brand", SPUtils.getPrefString("brand"));
        map.put("phone", SPUtils.getPhone());
        // Sorting by key fixes the field order, so the signed string depends only on the map's
        // contents and not on HashMap iteration order.
        String s = new Gson().toJson(MapSortUtil.sortMapByKey(map));
        // 明文含密钥，只记录长度
        LogUtils.i("-----22222222222222222---sm41------元数据---" + s.length());
        String s1 = MD5Utils.generateSign(stringSM4 + s + stringSM4);
        // SM4 works on 16-byte blocks, so the ciphertext part is a multiple of 32 hex characters;
        // a 40-byte JSON pads to 48 bytes, giving 96 hex characters before the signature.
        return sm4JiaMi(s, stringSM4) + s1;
    }

    /**
     * 加密
     */
    private static String sm4JiaMi(String data, String stringSM4) {
        // SM4 takes a 16-byte key, so the stored preference is expected to hold 32 hex characters.
        byte[] bytes = Hex.decode(stringSM4);
        byte[] bytes1 = null;
        try {
            bytes1 = SM4Helper.encryptEcbPadding(bytes, data.getBytes(charset));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = Hex.toHexString(bytes1);
        return s;
    }

    /**
     * Produces SM2 ciphertext in hex followed by an MD5 signature that is keyed with the stored
     * SM4 key, even though the encryption itself uses the server's public key.
     */
    public static String getSM2(Map map) {
        //秘钥--时间戳--
        String stringSM4 = SPUtils.getPrefString("loginAppAseKey");
        if (!TextUtils.isEmpty(SPUtils.getIDnumber())) {
            map.put("realCardNo", SPUtils.getIDnumber());
            map.put("cardNo", SPUtils.getIDnumber());
        }
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("aesKey", stringSM4);
        String sortStr = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String sign = MD5Utils.generateSign(stringSM4 + sortStr + stringSM4);
        return sm2JiaMi(sortStr) + sign;
    }

    /**
     * Same as getSM2 except that the card number fields from preferences are never injected.
     */
    public static String getSM2CardNo(Map map) {
        //秘钥--时间戳--
        String stringSM4 = SPUtils.getPrefString("loginAppAseKey");
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("aesKey", stringSM4);
        String sortStr = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        String sign = MD5Utils.generateSign(stringSM4 + sortStr + stringSM4);
        return sm2JiaMi(sortStr) + sign;
    }

    /**
     * 加密
     */
    public static String loginAppGeRen() {
        if (TextUtils.isEmpty(SPUtils.getPrefString("deviceModel"))) {
            String systemModel = CommUtils.getSystemModel();
            SPUtils.setPrefString("deviceModel", systemModel);
        }
        if (TextUtils.isEmpty(SPUtils.getPrefString("brand"))) {
            String brand = android.os.Build.BRAND;
            SPUtils.setPrefString("brand", brand);
        }
        Map<String, String> params = new HashMap<>();
        params.put("secret", TimeStmpUtils.getTimeStamp());
        params.put("cardNo", SPUtils.getIDnumber());
        params.put("name", SPUtils.getName());
        params.put("phone", SPUtils.getPhone());
        params.put("meid", SPUtils.getUUID());
        params.put("realCardNo", SPUtils.getIDnumber());
        params.put("cardNo", SPUtils.getIDnumber());
        params.put("deviceModel", SPUtils.getPrefString("deviceModel"));
        params.put("brand", SPUtils.getPrefString("brand"));
        // The login payload reads its address from the "address" preference and sends it as
        // "verifyAddress".
        params.put("verifyAddress", SPUtils.getPrefString("address"));
        params.put("aesKey", SPUtils.getPrefString("loginAppAseKey"));


        String s = GsonTransition.setJson(MapSortUtil.sortMapByKey(params));
        return sm2JiaMi(s);
    }

    private static String sm2JiaMi(String s) {
        // 明文含密钥，只记录长度
        LogUtils.i("--------sm2JiaMi--元数据-" + s.length());
        // The public key is rebuilt from its hex X and Y coordinates on every call; system
        // properties take precedence over the class constants.
        ECPublicKeyParameters publicKeyParameters = SM2KeyHelper.buildECPublicKeyParameters(Hex.decode(System.getProperty("server.sm2.publicKeyX", public_keyx)), Hex.decode(System.getProperty("server.sm2.publicKeyY", public_key)));
        // C1C3C2 is the standard SM2 output order: the ephemeral curve point, then the SM3 hash,
        // then the ciphertext.
        byte[] encrypt = SM2Helper.encrypt(s.getBytes(charset), publicKeyParameters, SM2Engine.Mode.C1C3C2);
        String encryptByte = Hex.toHexString(encrypt);
        LogUtils.i("------sm2JiaMi-----------加密--" + encryptByte);
        return encryptByte;
    }

    /**
     * Converts only the top level of the object. Nested objects and arrays stay as JSONObject or
     * JSONArray values. Invalid or empty input throws, which intercept catches so that the
     * original request goes out.
     */
    public static Map<String, Object> jsonStringToMap(String jsonString) throws Exception {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject(jsonString);
        Iterator<String> iterator = jsonObject.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            jsonMap.put(key, jsonObject.get(key));
        }
        return jsonMap;
    }

    /**
     * Same payload as jiamiSm4G but without the "meid" and "phone" fields.
     */
    public static String jiamiSm4Gshebei(Map map) {
        String stringSM4 = SPUtils.getPrefString("loginAppAseKey");
        if (TextUtils.isEmpty(SPUtils.getPrefString("deviceModel"))) {
            String systemModel = CommUtils.getSystemModel();
            SPUtils.setPrefString("deviceModel", systemModel);
        }
        if (TextUtils.isEmpty(SPUtils.getPrefString("brand"))) {
            String brand = android.os.Build.BRAND;
            SPUtils.setPrefString("brand", brand);
        }

        map.put("aesKey", stringSM4);
        map.put("userId", SPUtils.getUSERID());
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("realCardNo", SPUtils.getIDnumber());
        map.put("cardNo", SPUtils.getIDnumber());
        map.put("userName", SPUtils.getName());
        map.put("deviceModel", SPUtils.getPrefString("deviceModel"));
        map.put("deviceVersion", CommUtils.getDeviceModel());
        map.put("brand",SPUtils.getPrefString("brand") );
        String s = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        // 明文含密钥，只记录长度
        LogUtils.i("--------sm42------元数据---" + s.length());
        String s1 = MD5Utils.generateSign(stringSM4 + s + stringSM4);
        return sm4JiaMi(s, stringSM4) + s1;
    }

    /**
     * Same payload as jiamiSm4G but without the "phone" field.
     */
    public static String jiamiSm4sousuo(Map map) {


        String stringSM4 = SPUtils.getPrefString("loginAppAseKey");
        if (TextUtils.isEmpty(SPUtils.getPrefString("deviceModel"))) {
            String systemModel = CommUtils.getSystemModel();
            SPUtils.setPrefString("deviceModel", systemModel);
        }
        if (TextUtils.isEmpty(SPUtils.getPrefString("brand"))) {
            String brand = android.os.Build.BRAND;
            SPUtils.setPrefString("brand", brand);
        }
        map.put("aesKey", stringSM4);
        map.put("userId", SPUtils.getUSERID());
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("realCardNo", SPUtils.getIDnumber());
        map.put("cardNo", SPUtils.getIDnumber());
        map.put("userName", SPUtils.getName());
        map.put("meid", SPUtils.getUUID());
        map.put("deviceModel", SPUtils.getPrefString("deviceModel"));
        map.put("deviceVersion", CommUtils.getDeviceModel());
        map.put("brand", SPUtils.getPrefString("brand"));
        String s = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        // 明文含密钥，只记录长度
        LogUtils.i("--------sm43------元数据---" + s.length());
        String s1 = MD5Utils.generateSign(stringSM4 + s + stringSM4);
        return sm4JiaMi(s, stringSM4) + s1;
    }

    /**
     * Signs and encrypts the caller's map as it is, with no injected fields.
     */
    public static String jiamiSm4GThird(Map map) {
        String stringSM4 = SPUtils.getPrefString("loginAppAseKey");
        // With no stored key this returns an empty string, so intercept sends an empty "data"
        // value for these paths.
        if (TextUtils.isEmpty(stringSM4)) {
            return "";
        }
        String s = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        LogUtils.i("--------sm44------元数据---" + s);
        String s1 = MD5Utils.generateSign(stringSM4 + s + stringSM4);
        return sm4JiaMi(s, stringSM4) + s1;
    }

    /**
     * Injects a smaller set of identity fields and does not touch device model or brand.
     */
    public static String jiamiSm4Gs(Map map) {


        String stringSM4 = SPUtils.getPrefString("loginAppAseKey");

        map.put("aesKey", SPUtils.getPrefString("loginAppAseKey"));
        map.put("userId", SPUtils.getUSERID());
        map.put("secret", TimeStmpUtils.getTimeStamp());
        map.put("realCardNo", SPUtils.getIDnumber());
        map.put("cardNo", SPUtils.getIDnumber());
        map.put("userName", SPUtils.getName());
        String s = GsonTransition.setJson(MapSortUtil.sortMapByKey(map));
        // The regex matches a single backslash, so every escape is stripped before signing; for
        // example {"a":"x\"y"} becomes {"a":"x"y"}.
        s = s.replaceAll("\\\\", "");
        // 明文含密钥，只记录长度
        LogUtils.i("--------sm45------元数据---" + s.length());
        String s1 = MD5Utils.generateSign(stringSM4 + s + stringSM4);
        LogUtils.i("------returnSm4Data-----------加密--" + s1);
        return sm4JiaMi(s, stringSM4) + s1;

    }

    /**
     * 加密
     */
    public static String jiami(Map params) {
        params.put("secret", TimeStmpUtils.getTimeStamp());
        String AES = SPUtils.getAES();

        LogUtils.i("请求参数---" + new Gson().toJson(params));

        String s = GsonTransition.setJson(MapSortUtil.sortMapByKey(params));

        //生成签名
        String sign = MD5Utils.generateSign(AES + s + AES);
        // The result is the literal prefix "2", then the encrypted text, then the signature.
        String data = "2" + DataTransform.setEctInfo(s) + sign;

        LogUtils.i("请求参数加密后---" + data);
        return data;
    }
}
