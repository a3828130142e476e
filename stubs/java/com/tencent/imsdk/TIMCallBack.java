/*
 * Stand-in for the Tencent IM SDK v1 API (com.tencent.imsdk.TIMCallBack): result callback of
 * TIMManager calls.
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
