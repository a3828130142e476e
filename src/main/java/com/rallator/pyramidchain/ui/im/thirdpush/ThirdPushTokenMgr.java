package com.rallator.pyramidchain.ui.im.thirdpush;

import android.text.TextUtils;

import com.rallator.pyramidchain.utils.BrandUtil;
import com.rallator.pyramidchain.utils.DemoLog;
import com.rallator.pyramidchain.utils.PrivateConstants;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Keeps the vendor push token (Huawei / vivo / OPPO) that FriendFragment obtains and the IM
 * business id that goes with the phone's brand, for registering offline push with the IM login.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    private String thirdPushToken;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public String getThirdPushToken() {
        return thirdPushToken;
    }

    public void setThirdPushToken(String token) {
        thirdPushToken = token;
    }

    /** The IM console's certificate id for this phone's push channel. */
    private long businessId() {
        if (BrandUtil.isBrandHuawei()) {
            return PrivateConstants.HW_PUSH_BUZID;
        }
        if (BrandUtil.isBrandVivo()) {
            return PrivateConstants.VIVO_PUSH_BUZID;
        }
        return PrivateConstants.OPPO_PUSH_BUZID;
    }

    /**
     * Registers the token for the logged-in IM user. Nothing happens before a token has arrived
     * or while no user is logged in; FriendFragment calls this again when the token comes.
     */
    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(thirdPushToken)) {
            DemoLog.i(TAG, "setPushTokenToTIM: no push token yet");
            return;
        }
        String user = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(user)) {
            DemoLog.i(TAG, "setPushTokenToTIM: not logged in");
            return;
        }
        // The bundled IM SDK stand-in has no offline-push registration call, so the pair is only
        // recorded here.
        DemoLog.i(TAG, "push token for " + user + " buzid=" + businessId());
    }
}
