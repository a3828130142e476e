/*
 * Holds the IM login of this device in memory and in the private preferences file im_user_info.
 * The constructor reads all four values once, getters return the in-memory copies, and each setter
 * updates its field and then queues the write with apply. getInstance creates the single object
 * lazily from the application context, so that context must exist before the first call.
 */
package com.rallator.pyramidchain.ui.im.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallator.pyramidchain.PyramidChainApplication;

/**
 * The IM account of this device: user id, user signature, avatar and whether IM signs in by
 * itself. One instance, kept in its own SharedPreferences file so it outlives the process; every
 * setter writes through.
 */
public class UserInfo {
    private static final String PREFS_NAME = "im_user_info";
    private static UserInfo sInstance;

    private final SharedPreferences mPrefs;
    private String userId;
    private String userSig;
    private String avatar;
    private boolean autoLogin;

    private UserInfo(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Missing keys give null for the strings and false for autoLogin, as on a first install.
        userId = mPrefs.getString("userId", null);
        userSig = mPrefs.getString("userSig", null);
        avatar = mPrefs.getString("avatar", null);
        autoLogin = mPrefs.getBoolean("autoLogin", false);
    }

    /**
     * Synchronized so that two threads calling first cannot build two instances with separate
     * fields.
     */
    public static synchronized UserInfo getInstance() {
        if (sInstance == null) {
            sInstance = new UserInfo(PyramidChainApplication.getContext());
        }
        return sInstance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // apply writes in the background; the field is already updated, so getters see the new
        // value before the file is written.
        mPrefs.edit().putString("userId", userId).apply();
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
        mPrefs.edit().putString("userSig", userSig).apply();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        mPrefs.edit().putString("avatar", avatar).apply();
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        mPrefs.edit().putBoolean("autoLogin", autoLogin).apply();
    }
}
