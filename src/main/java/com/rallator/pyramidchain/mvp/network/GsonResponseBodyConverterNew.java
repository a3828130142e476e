/*
 * Retrofit converter for response envelopes carrying "code", "msg", "type" and "data". When "type"
 * is "SM4", the hex "data" string is decrypted with the key stored as "loginAppAseKey", and that
 * plaintext is deserialized instead of the envelope. Codes other than 1 are raised as
 * ResultException. Unlike the plain converter, an unparsable body is only printed, so errorCode
 * stays 0 and falls into the ResultException branch.
 */
package com.rallator.pyramidchain.mvp.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.sm.sm4.SM4Helper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverterNew<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;
    private String jiemidata;

    public GsonResponseBodyConverterNew(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    /**
     * Because this is an instance field, a failed read of "msg" leaves whatever an earlier call
     * stored here, or null.
     */
    String resultstr;

    @Override
    public T convert(ResponseBody value) throws IOException {
        String json = value.string();
        int errorCode = 0;
        String message = null;
        JSONObject jSession = null;
        String  type1="";
        String jiemidata = null;
        boolean decryptFailed = false;
        try {
            jSession = new JSONObject(json);//转换为JSONObject
            errorCode = jSession.getInt("code");
            message = jSession.getString("msg");

            type1 = jSession.optString("type");
            String data = jSession.optString("data");
            type1 = jSession.optString("type");

            if (TextUtils.equals("SM4", type1)) {

                //拿到解密秘钥 进行解密操作
                jiemidata = sm4JieMi(data);
                // Failure means there was ciphertext but decryption produced nothing; empty data
                // yields "" without counting as a failure.
                decryptFailed = !TextUtils.isEmpty(data) && TextUtils.isEmpty(jiemidata);

                LogUtils.i("---------sm4JieMi---------------" + jiemidata);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (errorCode == 1) {
            if (TextUtils.equals("SM4", type1)) {
                if (decryptFailed) {
                    throw new IOException("SM4 decrypt failed");
                }

                // Gson returns null for an empty string, so an SM4 response with empty data
                // converts to null.
                return gson.fromJson(jiemidata, type);

            }
            return gson.fromJson(json, type);
        } else if (errorCode == 401) {
            throw new ResultException(errorCode, message);
        } else {
            // jSession is null when the body was not JSON; the resulting exception is caught and
            // resultstr keeps its previous value.
            try {
                resultstr = (String) jSession.get("msg");
            } catch (Exception e) {

            }
            throw new ResultException(errorCode, resultstr);
        }
    }

    /**
     * Returns an empty string when the input or the stored key is empty, or when decryption
     * throws; errors are logged, not rethrown.
     */
    public String sm4JieMi(String encryptByte) {
        LogUtils.i("-------------jiemi-数据-encryptByte-" + encryptByte);
        String stringSM4 = SPUtils.getPrefString("loginAppAseKey");
        String jsonString = "";
        if (!TextUtils.isEmpty(encryptByte) && !TextUtils.isEmpty(stringSM4)) {
            try {
                byte[] decode = Hex.decode(stringSM4);
                byte[] decrypt = SM4Helper.decryptEcbPadding(decode, Hex.decode(encryptByte));
                jsonString = new String(decrypt, StandardCharsets.UTF_8);

            } catch (Exception e) {
                LogUtils.i("-------------jiemi-数据-e-" + e);
            }
            LogUtils.i("-------------jiemi-数据--" + jsonString);
        }
        return jsonString;
    }
}
