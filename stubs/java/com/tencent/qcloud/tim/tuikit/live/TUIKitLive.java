/*
 * Stand-in for Tencent TUIKitLive (com.tencent.qcloud.tim.tuikit.live, a source module not in the
 * tree): the live-room kit. The app only asks it to refresh the logged-in user's profile after the
 * avatar changed; it reads the profile from the in-memory IM stand-in (V2TIMManager).
 */
package com.tencent.qcloud.tim.tuikit.live;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

public class TUIKitLive {

    /** Reads the logged-in user's profile again; callback (may be null) gets it on the main thread. */
    public static void refreshLoginUserInfo(final V2TIMValueCallback<V2TIMUserFullInfo> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(me), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                if (callback != null) {
                    callback.onSuccess(infos.get(0));
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
