// Stand-in for Huawei HMS Core push (com.huawei.hms.aaid), which only Huawei's repository serves.
// HMS push is not supported on this device: getToken always fails with ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    public static final int NOT_SUPPORTED = -1;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(NOT_SUPPORTED, "HMS push is not supported on this device");
    }
}
