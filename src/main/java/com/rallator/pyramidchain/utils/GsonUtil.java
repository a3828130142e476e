/*
 * Parses JSON server responses into response beans and pulls out single fields such as code, msg
 * or data. Each method picks a bean class for the response shape it expects: ResponseData,
 * ResponseInfo, ResponseInfoFail or ResponseStringData. Every method parses the whole string again
 * on each call. Apart from GsonToBean, the methods expect a non-null JSON object string.
 */
package com.rallator.pyramidchain.utils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.mvp.bean.ResponseData;
import com.rallator.pyramidchain.mvp.bean.ResponseInfo;
import com.rallator.pyramidchain.mvp.bean.ResponseInfoFail;
import com.rallator.pyramidchain.mvp.bean.ResponseStringData;

/**
 * gson Utils
 *
 **/
public class GsonUtil {
    /**
     * One Gson instance is shared by every method; Gson instances can be reused across calls.
     */
    private static Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * 转成bean
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        // A null string gives null instead of a parse attempt.
        if (gson != null && gsonString != null) {
            return gson.fromJson(gsonString, cls);
        }
        return null;
    }

    /**
     * 转成status
     *
     * @param gsonString
     * @return
     */
    public static int GsonGetStatus(String gsonString) {
        if (gson != null) {
            // Gson returns null for null input, so getCode would throw here; callers must pass
            // real JSON.
            ResponseData responseStatus = gson.fromJson(gsonString, ResponseData.class);
            return responseStatus.getCode();
        } else {
            return 0;
        }
    }

    /**
     * 转成msg
     *
     * @param gsonString
     * @return
     */
    public static String GsonGetMsg(String gsonString) {
        if (gson != null) {
            ResponseData responseStatus = gson.fromJson(gsonString, ResponseData.class);
            return responseStatus.getMsg();
        } else {
            return null;
        }
    }
    public static String getMsgFail(String gsonString) {
        if (gson != null) {
            // Same field name as GsonGetMsg, but read through the failure-shaped bean
            // ResponseInfoFail.
            ResponseInfoFail responseStatus = gson.fromJson(gsonString, ResponseInfoFail.class);
            return responseStatus.getMsg();
        } else {
            return null;
        }
    }

    /**
     * 转成data
     *
     * @param gsonString
     * @return
     */
    public static String GsonGetData(String gsonString) {
        if (gson != null) {
            // Unlike getData, which parses into ResponseInfo, this reads data through
            // ResponseStringData.
            ResponseStringData responseStatus = gson.fromJson(gsonString, ResponseStringData.class);
            return responseStatus.getData();
        } else {
            return null;
        }
    }

    /**
     * 转成data
     *
     * @param gsonString
     * @return
     */
    public static String getData(String gsonString) {
        if (gson != null) {
            ResponseInfo responseStatus = gson.fromJson(gsonString, ResponseInfo.class);
            return responseStatus.getData();
        } else {
            return null;
        }

    }

    /**
     * 获取msg
     *
     * @param gsonString
     * @return
     */
    public static String getMsg(String gsonString) {
        if (gson != null) {
            ResponseInfo responseStatus = gson.fromJson(gsonString, ResponseInfo.class);
            return responseStatus.getMsg();
        } else {
            return null;
        }

    }

    /**
     * 获取Code
     *
     * @param gsonString
     * @return
     */
    public static String GsonGetCode(String gsonString) {
        if (gson != null) {
            // Returns the code as a String from the failure bean, whereas GsonGetStatus returns an
            // int from ResponseData.
            ResponseInfoFail responseStatus = gson.fromJson(gsonString, ResponseInfoFail.class);
            return responseStatus.getCode();
        } else {
            return null;
        }

    }

}
