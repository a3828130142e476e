/*
 * Holds a request description that Builder fixes at build time. Through the dispatcher it sits
 * between the raw answer and the caller's callback: errors and special codes pass straight
 * through, while successes are parsed as an envelope before they reach the caller.
 */
package com.rallator.pyramidchain.pyramid.base.http;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request of the SafetyRequestTask stack, made with Builder. The task hands the raw answer to
 * getResponseCallback(), which checks the {code, msg, data} envelope: code 1 (or no code) binds the
 * whole body to the caller's JsonCallback type and calls onSuccess, any other code calls
 * onSpecial(code, msg).
 */
public class CommonRequest {
    private final String url;
    private final HttpMethod method;
    private final Map<String, String> headers;
    private final Map<String, String> postParameters;
    private final DataMode dataMode;
    private final JsonCallback<?> callback;

    /**
     * Wraps the caller's callback and receives the raw body as an Object.
     */
    private final JsonCallback<Object> dispatcher = new JsonCallback<Object>() {
        @Override
        public void onSuccess(Object body) {
            // A null body becomes the text "null", which JSONObject rejects, so it ends in
            // onFailure.
            String json = String.valueOf(body);
            try {
                JSONObject envelope = new JSONObject(json);
                // optString turns a numeric code into text, so {"code":1} and {"code":"1"} both
                // succeed, while {"code":401,"msg":"x"} calls onSpecial("401", "x"); a body with
                // no code key is delivered as a success.
                if (envelope.has("code") && !"1".equals(envelope.optString("code"))) {
                    callback.onSpecial(envelope.optString("code"), envelope.optString("msg"));
                    return;
                }
                deliver(callback, json);
            } catch (JSONException | RuntimeException e) {
                callback.onFailure(e);
            }
        }

        @Override
        public void onSpecial(String data, String msg) {
            callback.onSpecial(data, msg);
        }

        @Override
        public void onFailure(Exception e) {
            callback.onFailure(e);
        }
    };

    private CommonRequest(Builder builder) {
        url = builder.url;
        method = builder.method;
        headers = builder.headers;
        postParameters = builder.postParameters;
        dataMode = builder.dataMode;
        callback = builder.callback;
    }

    /**
     * The type parameter ties bindData's result to the argument of onSuccess, which the wildcard
     * field alone cannot do.
     */
    private static <T> void deliver(JsonCallback<T> callback, String json) {
        callback.onSuccess(callback.bindData(json));
    }

    public String getUrl() {
        return url;
    }

    HttpMethod getMethod() {
        return method;
    }

    Map<String, String> getHeaders() {
        return headers;
    }

    Map<String, String> getPostParameters() {
        return postParameters;
    }

    public DataMode getDataMode() {
        return dataMode;
    }

    /**
     * Whatever runs the request must answer through this and not the raw callback, or the envelope
     * check is skipped.
     */
    public JsonCallback<Object> getResponseCallback() {
        return dispatcher;
    }

    public static class Builder {
        private String url;
        private HttpMethod method = HttpMethod.POST;
        private Map<String, String> headers = Collections.emptyMap();
        private Map<String, String> postParameters = Collections.emptyMap();
        /**
         * No builder method changes this mode, so every request built here reads from the network
         * without caching.
         */
        private DataMode dataMode = DataMode.DATA_FROM_NET_NO_CACHE;
        private JsonCallback<?> callback;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setPostParameters(Map<String, String> postParameters) {
            this.postParameters = postParameters;
            return this;
        }

        public Builder setResponseCallback(JsonCallback<?> callback) {
            this.callback = callback;
            return this;
        }

        public CommonRequest build() {
            return new CommonRequest(this);
        }
    }
}
