// Stand-in for the OPPO/Heytap push SDK (com.heytap.msp.push), a vendor library no registry
// serves. Heytap push is not supported on this device: isSupportPush() is false and register
// answers onRegister with a failure code and no register id.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static final int NOT_SUPPORTED = -1;

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) callback.onRegister(NOT_SUPPORTED, null);
    }
}
