/*
 * Turns any Throwable from a network call into an ApiException carrying an int code and a
 * user-facing message. handleException first walks the cause chain and then classifies the
 * exception it lands on. HTTP errors take their code and message from the server's JSON error body
 * when it parses, and fall back to the HTTP status when it does not. Transport, parsing and
 * programming errors map to fixed codes in ERROR with fixed text.
 */
package com.rallator.pyramidchain.network;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.rallator.pyramidchain.utils.LogUtils;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ApiException extends Exception {
    /**
     * These local codes start at 1000, above the HTTP status range, and are set only for non-HTTP
     * failures; all four network failure kinds share TIMEOUT_ERROR.
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 连接错误
         */
        public static final int TIMEOUT_ERROR = 1001;
        /**
         * 空指针
         */
        public static final int NULL_POINTER_EXCEPTION = 1002;
        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1003;
        /**
         * 类转换错误
         */
        public static final int CAST_ERROR = 1004;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1005;
        /**
         * Used for IllegalStateException, which keeps that exception's own message instead of
         * fixed text.
         */
        public static final int ILLEGAL_STATE_ERROR = 1006;

    }

    private final int code;
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        // Starts as the wrapped throwable's message, which may be null; getMessage returns this
        // field, and handleException overwrites it in every branch except the 401/403 HTTP
        // fallback.
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * 约定异常
     */
    private static final int UNAUTHORIZED = 401;    //请求要求用户的身份认证
    private static final int FORBIDDEN = 403;       //禁止访问
    private static final int NOT_FOUND = 404;       //服务器找不到给定的资源；文档不存在
    private static final int REQUEST_TIMEOUT = 408; //服务器等候请求时发生超时
    private static final int INTERNAL_SERVER_ERROR = 500;   //服务器内部错误，无法完成请求
    private static final int BAD_GATEWAY = 502;     //作为网关或代理工作的服务器尝试执行请求时，从远程服务器接收到了一个无效的响应
    private static final int SERVICE_UNAVAILABLE = 503; //由于超载或系统维护，服务器暂时的无法处理客户端的请求。延时的长度可包含在服务器的Retry-After头信息中
    private static final int GATEWAY_TIMEOUT = 504;     //充当网关或代理的服务器，未及时从远端服务器获取请求。

    /**
     * 将异常发生时保持的异常信息正确提示给用户
     */
    public static synchronized ApiException handleException(Throwable e) {
        // The method is static synchronized, so concurrent callers take the class lock and are
        // handled one at a time.
        ApiException ex;
        Throwable throwable = e;
        // Leaves e one step above the root cause. For a chain where A is caused by B and B by C,
        // the loop ends with e = B and throwable = C; with no cause at all, e stays the original
        // exception. The checks below test e, not the root.
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();
        }
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, httpException.code());
            try {
                // A failure while reading the body, parsing the JSON, finding code or msg, or
                // parsing code as a number lands in the catch below.
                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                String res = responseBody.string();
                LogUtils.d("=====11111",res);
                JSONObject jsonObject = new JSONObject(res);
                // For a body such as {"code":"2001","msg":"x"}, the result carries code 2001 and
                // message x in place of the HTTP status.
                int codes = Integer.parseInt(jsonObject.getString("code"));
                String message = jsonObject.getString("msg");
                ex =new ApiException(e, codes);
                ex.message =message;
            }catch (Exception  ioException){
                ioException.printStackTrace();
                // The fallback keeps the HTTP status as the code. 401 and 403 keep the wrapped
                // exception's own message; every other status gets the generic network text.
                switch (httpException.code()) {
                    case UNAUTHORIZED:
                    case FORBIDDEN:
                        break;
                    default:
                        ex.message = "默认网络异常";  //均视为网络错误
                        break;
                }
            }
            return ex;
        } else if (e instanceof SocketTimeoutException) {    //网络超时
            ex = new ApiException(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络连接超时，请检查您的网络状态，稍后重试！";  //均视为网络错误
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络连接异常，请检查您的网络状态，稍后重试！";  //均视为网络错误
            return ex;
        }else if(e instanceof ConnectTimeoutException){
            ex = new ApiException(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络连接超时，请检查您的网络状态，稍后重试！";  //均视为网络错误
            return ex;
        } else if (e instanceof UnknownHostException) {  //域名解析失败
            ex = new ApiException(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络连接异常，请检查您的网络状态，稍后重试！";  //均视为网络错误
            return ex;
        }
        else if (e instanceof NullPointerException) {    //空指针
            ex = new ApiException(e, ERROR.NULL_POINTER_EXCEPTION);
            ex.message = "空指针异常";
            return ex;
        } else if (e instanceof SSLHandshakeException) {  //证书验证失败
            ex = new ApiException(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else if (e instanceof ClassCastException) {    //类型转换错误
            ex = new ApiException(e, ERROR.CAST_ERROR);
            ex.message = "类型转换错误";
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof JsonSerializer
                || e instanceof NotSerializableException
                || e instanceof ParseException) {     //解析错误
            // The branches are tested in order, so an exception that matches an earlier branch
            // never reaches this one.
            ex = new ApiException(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        }else if (e instanceof IllegalStateException) {
            ex = new ApiException(e, ERROR.ILLEGAL_STATE_ERROR);
            ex.message = e.getMessage();
            return ex;
        }
        else {
            // Any exception not matched above gets UNKNOWN and fixed text, which replaces its own
            // message.
            ex = new ApiException(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }

    }
}
