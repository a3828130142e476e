/*
 * Retrofit converter that reads the whole body as text and checks its numeric "code" field. It
 * then either parses the full JSON into the target type or throws an exception that carries the
 * code and message.
 */
package com.rallator.pyramidchain.mvp.network;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String json = value.string();
        int errorCode = 0;
        String message = null;
        JSONObject jSession=null;
        // codeRead separates a body without a readable code, which becomes an IOException, from a
        // missing "msg", which is only printed and leaves message null.
        boolean codeRead = false;
        try {
            jSession= new JSONObject(json);//转换为JSONObject
             errorCode = jSession.getInt("code");
            codeRead = true;
            message = jSession.getString("msg");

            String type1= jSession.optString("type");
            String data = jSession.optString("data");

        } catch (Exception e) {
            if (!codeRead) {
                throw new IOException("Response body has no readable code field", e);
            }
            e.printStackTrace();
        }

        // Code 1 means success, and the whole envelope, not just "data", is deserialized into
        // type.
        if (errorCode == 1) {
            return gson.fromJson(json, type);
        } else if (errorCode==401) {
            throw new ResultException(errorCode, message);
        } else {
            // The message is read again from the JSON and falls back to the value parsed above
            // when the cast fails.
            String resultstr = message;
            try {
                resultstr = (String) jSession.get("msg");
            }catch (Exception e){

            }
            throw new ResultException(errorCode, resultstr);
        }
    }
}
