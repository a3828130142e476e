/*
 * Turns a JSON response into T with Gson and adds an onSpecial hook taking two strings.
 */
package com.rallator.pyramidchain.pyramid.base.http;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

public abstract class JsonCallback<T>
        extends AbsResponseCallback<T> {
    private static final String TAG = JsonCallback.class.getSimpleName();

    public T bindData(String data) {
        Gson gson = new Gson();
        // T is read from the direct superclass's type arguments, so the immediate subclass must
        // name a concrete type such as JsonCallback<MailListBean>; a deeper subclass fails the
        // ParameterizedType cast.
        return (T) gson.fromJson(data, ((ParameterizedType) getClass().
                getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    public abstract void onSpecial(String paramString1, String paramString2);
}
