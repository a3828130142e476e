/*
 * Stores and reads login, user and UI-guide state as key/value pairs in one private
 * SharedPreferences file named by PREF_NAME. Each setter writes one key with commit, which writes
 * synchronously before returning. Its paired getter reads the same key back with a fixed default,
 * so a stored value is visible as soon as the setter returns. Every method opens the file through
 * the passed Context.
 */
package com.rallator.pyramidchain.utils;

import android.content.Context;

public class PrefUtils {

    /**
     * Every key is read from this file, so changing the name makes all previously stored values
     * unreachable.
     */
    public static final String PREF_NAME = "zjl_tx";


    public static String getIMUserSign(Context context) {
        // Returns "" until setIMUserSign has stored a value.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("im_user_sign", "");
    }

    public static void setIMUserSign(Context context, String sign) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("im_user_sign", sign).commit();
    }

    public static String getNotificationRedDot(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("notification_red_dot", "");
    }

    /**
     * The count is kept as a string, so callers must convert it; the getter's default is "".
     */
    public static void setNotificationRedDot(Context context, String count) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("notification_red_dot", count).commit();
    }

    /**
     * This flag and the legal, authorization and welcome flags read false until their setter
     * stores true.
     */
    public static boolean getPersonGuide(Context context){
        return  context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).getBoolean("person_boolean",false);
    }

    public static void setPersonGuide(Context context,boolean isChecked){
        context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).edit().putBoolean("person_boolean",isChecked).commit();
    }

    public static boolean getLegalGuide(Context context){
        return  context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).getBoolean("legal_boolean",false);
    }

    public static void setLegalGuide(Context context,boolean isChecked){
        context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).edit().putBoolean("legal_boolean",isChecked).commit();
    }

    public static boolean getAuthorizationGuide(Context context){
        return  context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).getBoolean("authorization_boolean",false);
    }

    public static void setAuthorizationGuide(Context context,boolean isChecked){
        context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).edit().putBoolean("authorization_boolean",isChecked).commit();
    }

    public static boolean getWelcomeBoolean(Context context){
        return  context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).getBoolean("welcome",false);
    }

    public static void setWelcomeBoolean(Context context,boolean isChecked){
        context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).edit().putBoolean("welcome",isChecked).commit();
    }

    public static void setUUid(Context context, String uuid) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("uuid", uuid).commit();
    }

    /**
     * An empty result means no uuid has been stored, or "" was stored.
     */
    public static String getUUid(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("uuid", "");
    }

    public static void setUserId(Context context, String userId) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("userid", userId).commit();
    }

    public static String getUserId(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("userid", "");
    }

    /**
     * The key text is stored exactly as given under "aeskey" and read back by getAesKey,
     * defaulting to "".
     */
    public static void setAesKey(Context context, String strEncryptionKey) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("aeskey", strEncryptionKey).commit();
    }

    public static String getAesKey(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("aeskey", "");
    }

    public static void setToken(Context context, String token) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("token", token).commit();
    }

    /**
     * "token" and the "loginToken" key used by getStorage and setStorage are separate entries, and
     * writing one leaves the other unchanged.
     */
    public static String getToken(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("token", "");
    }


    public static String getStorage(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("loginToken", "");
    }

    public static void setStorage(Context context, String token) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("loginToken", token).commit();
    }

    public static int getLoadLogin(Context context) {
        // Returns 1 when no login type has been stored.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt("loginType", 1);
    }

    public static void setLoadLogin(Context context, int loginTyp) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt("loginType", loginTyp).commit();
    }

    public static int getMyCardType(Context context) {
        // Reads the "cardType" key written by setMyCardTyp; defaults to 1.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt("cardType", 1);
    }

    public static void setMyCardTyp(Context context, int loginTyp) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt("cardType", loginTyp).commit();
    }
}
