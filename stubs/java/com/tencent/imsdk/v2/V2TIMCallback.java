/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): result callback of an IM call that
 * returns no value. See V2TIMManager for what the stand-in does.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
