/*
 * Retrofit converter that reads the whole reply as text, takes its integer "code" and "msg", and
 * parses the full text with Gson into the target type only when code is 1. Any other code,
 * including 401, is thrown as a ResultException carrying that code and msg. The "data" field goes
 * through DataTransform.getDptInfo only for a log line.
 */
package com.rallator.pyramidchain.network;

import com.google.gson.Gson;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final Type type;
    String resultstr;
    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        JSONObject json = null;
        // Stays 0 when the text is not JSON or lacks "code", so such replies end as a
        // ResultException with code 0 and the parse error's message.
        int code = 0;
        String message = null;
        try {
            json = new JSONObject(response);
            code = json.getInt("code");
            message = json.getString("msg");
            String jsontype = json.optString("type");
            String data = json.optString("data");
            LogUtils.d("解密返回数据" + DataTransform.getDptInfo(data));
        } catch (Exception e) {
            e.printStackTrace();
            if (message == null) {
                message = e.getMessage();
            }
        }
        if (code == 1) {
            return gson.fromJson(response, type);
        }
        if(code==401) {
            throw new ResultException(code, message);
        }else {
            String resultstr = message;
            try {
                resultstr = (String) json.get("msg");
            }catch (Exception e){
            }
            throw new ResultException(code, resultstr);
        }
    }


}
