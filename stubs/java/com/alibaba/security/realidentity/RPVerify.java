// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security.realidentity), a
// vendor library no registry serves. There is no verification service here; init has nothing to
// set up.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    public static void init(Context context) {
    }
}
