/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, a customised source module that is not
 * in the tree): the kit's entry point. Login hands on to the in-memory IM stand-in
 * com.tencent.imsdk.v2.V2TIMManager (the vendor IM service can't be reached from this build).
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {

    private static Context appContext;

    /** Logs the user in; the callback runs on the main thread. */
    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }
        });
    }

    /**
     * The application context. The app never calls an init method of the kit, so it is taken
     * from the running process (android.app.ActivityThread.currentApplication()).
     */
    public static synchronized Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return appContext;
    }
}
