/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): result callback of an IM call that
 * returns a value. See V2TIMManager for what the stand-in does.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
