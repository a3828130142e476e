/*
 * OkGo callback base that turns each HTTP response body into a String with StringConvert, logs it
 * and closes the response. Subclasses receive only the string.
 */
package com.rallator.pyramidchain.pyramid.base.net;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

/*
继承这个类 将响应转换为字符串
*
* */


public abstract  class OkCallBack extends AbsCallback<String> {

    private StringConvert convert = new StringConvert();


    @Override
    public String convertResponse(Response response) throws Throwable {
        String req_rst_date = convert.convertResponse(response);  //传过来的是字符串
        Log.i("hhhhh" ,"请求date———  "+req_rst_date);
        response.close();

        return req_rst_date;
    }
}
