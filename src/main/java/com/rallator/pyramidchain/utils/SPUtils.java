/*
 * Reads and writes app settings in a single private SharedPreferences file reached through the
 * application singleton. Typed getter and setter pairs cover flags and strings such as token, user
 * id and identity fields, and each getter supplies a default when the key is absent. put and get
 * choose the storage type from the runtime class of the value or default. String lists are spread
 * over numbered keys plus a size key. Every single-value write goes through
 * SharedPreferencesCompat.apply, which uses the asynchronous apply when available and falls back
 * to commit.
 */
package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.PyramidChainApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class SPUtils {

    /**
     * Every method opens this one file, so keys from all methods share one namespace; renaming it
     * would leave earlier stored data unread.
     */
    public static final String FILE_NAME = "walluenc_data";

    /**
     * 缓存设置登录密码
     */
    public static boolean getSettingloginpass() {
        // getSharedPreferences returns the same cached instance for a given name within the
        // process, so opening it on every call does not reread the file; the application instance
        // must already exist.
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // false until setSettingloginpass(true) has been stored.
        return sp.getBoolean(AppConstant.SETTINGLOGINPASSWORD, false);
    }

    public static void setSettingloginpass(boolean islogin) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(AppConstant.SETTINGLOGINPASSWORD, islogin);
        // Written through the compat helper, so the change is visible in memory at once but may
        // reach disk later.
        SharedPreferencesCompat.apply(editor);
    }
    /**
     * 缓存设置手势密码
     */
    public static boolean getSettingGesturepass() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(AppConstant.SETTINGLOGINGESTURE, false);
    }

    public static void setSettingGesturepass(boolean islogin) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(AppConstant.SETTINGLOGINGESTURE, islogin);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 缓存法币密码
     */
    public static boolean getSettinglegalpass() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(AppConstant.STTINGLEGALPASSWORD, false);
    }

    public static void setSettinglegalpass(boolean islogin) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(AppConstant.STTINGLEGALPASSWORD, islogin);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取UUID
     */
    public static String getUUID() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns "" rather than null when no value was stored, so callers test for emptiness.
        return sp.getString(AppConstant.UUID, "");
    }

    /**
     * 设置UUID
     */
    public static void setUUID(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Android treats putString with a null value like remove, so setUUID(null) deletes the
        // entry and getUUID then returns "".
        editor.putString(AppConstant.UUID, token);
        SharedPreferencesCompat.apply(editor);

    }

    /**
     * 获取AES
     */
    public static String getAES() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(AppConstant.AES, "");
    }

    /**
     * 设置AES
     */
    public static void setAES(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored as given under AppConstant.AES; getAES reads back the same key.
        editor.putString(AppConstant.AES, token);
        SharedPreferencesCompat.apply(editor);

    }
    /**
     * 获取签名
     */
    public static String getUserSign() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Same pattern as the other string getters: "" when the key is absent.
        return sp.getString(AppConstant.signkey, "");
    }

    /**
     * 设置签名
     */
    public static void setUserSign(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AppConstant.signkey, token);
        SharedPreferencesCompat.apply(editor);

    }

    /**
     * 获取认证密码
     */
    public static String getAuthPass() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Each of these identity fields uses its own AppConstant key; a getter and its setter must
        // use the same key or reads return the "" default.
        return sp.getString(AppConstant.AUTHPASSWORD, "");
    }

    /**
     * 设置认证密码
     */
    public static void setAuthPass(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AppConstant.AUTHPASSWORD, token);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 认证姓名
     */
    public static String getName() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(AppConstant.NAME, "");
    }

    /**
     * 认证姓名
     */
    public static void setName(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AppConstant.NAME, token);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 认证电话
     */
    public static String getPhone() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(AppConstant.PHONE, "");
    }

    /**
     * 认证电话
     */
    public static void setPhone(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AppConstant.PHONE, token);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 认证发证机关
     */
    public static String getIssueAuthority() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(AppConstant.issueAuthority, "");
    }

    /**
     * 认证发证机关
     */
    public static void setIssueAuthority(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AppConstant.issueAuthority, token);
        SharedPreferencesCompat.apply(editor);

    }

    /**
     * 认证身份证
     */
    public static String getIDnumber() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(AppConstant.IDNUMBER, "");
    }

    /**
     * 认证身份证
     */
    public static void setIDnumber(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AppConstant.IDNUMBER, token);
        SharedPreferencesCompat.apply(editor);
    }


    /**
     * 获取app的token
     */
    public static String getTOKEN() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns "" before any token has been saved or after clear.
        return sp.getString(AppConstant.TOKEN, "");
    }

    /**
     * 设置app的TOKEN
     */
    public static void setTOKEN(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AppConstant.TOKEN, token);
        SharedPreferencesCompat.apply(editor);
    }
    /**
     * 获取用户id
     */
    public static String getUSERID() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(AppConstant.USERID, "");
    }

    /**
     * 设置用户id
     */
    public static void setUSERID(String token) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(AppConstant.USERID, token);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 存储
     */
    public static void put(String key, Object object) {

        // The runtime class of object picks the typed put, so get must later be passed a default
        // of the same type.
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is saved as its toString, for example a Double 1.5 becomes "1.5"; a
            // null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取保存的数据
     */
    public static Object get(String key, Object defaultObject) {
        // The default's class chooses the typed getter: get("count", 0) returns an Integer; if the
        // key holds a different type, the SharedPreferences getter throws ClassCastException.
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // Null is returned for a null default or any type put does not store natively, even
            // when the key exists.
            return null;
        }
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(String key) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removing a key that is absent leaves the file unchanged.
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Wipes every key in the file, including token, user id and saved lists.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains(String key) {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll() {
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // Android documents this map as not to be modified; changes to it do not update storage.
        return sp.getAll();
    }

    /**
     * 储存列表
     */
    public static void saveStringList(String name, ArrayList<String> list) {
        // Example: name "tags" with ["a","b"] ends as tags_size=2, tags_0="a", tags_1="b".
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        // Entries from the previous list are removed first so a shorter list leaves no leftover
        // items; with an old size 3 this removes tags_0 to tags_2.
        int size = sp.getInt(name + "_size", 0);
        editor.putInt(name + "_size", 0);
        for (int i = 0; i < size; i++) {
            editor.remove(name + "_" + i);
        }
        // commit writes synchronously and clears the editor's pending changes, so the same editor
        // is reused for the second batch.
        editor.commit();
        editor.putInt(name + "_size", list.size());
        for (int i = 0; i < list.size(); i++) {
            editor.remove(name + "_" + i);
            editor.putString(name + "_" + i, list.get(i));
        }
        // Blocks until written, unlike the apply used by the other setters.
        editor.commit();
    }

    /**
     * 获取列表
     */
    public static ArrayList<String> getStringList(String name) {
        ArrayList<String> templist;
        SharedPreferences sp = PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A missing size key gives 0 and an empty list; a missing item key gives "".
        int size = sp.getInt(name + "_size", 0);
        templist = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            templist.add(sp.getString(name + "_" + i, ""));
        }
        return templist;
    }

    /**
     * 按键名读写任意偏好值（字符串缺省为空串）
     */
    public static String getPrefString(String key) {
        return prefs().getString(key, "");
    }

    public static void setPrefString(String key, String value) {
        // edit returns the editor that putString modifies and returns, so the chain hands one
        // editor to apply.
        SharedPreferencesCompat.apply(prefs().edit().putString(key, value));
    }

    public static int getPrefInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setPrefInt(String key, int value) {
        SharedPreferencesCompat.apply(prefs().edit().putInt(key, value));
    }

    public static boolean getPrefBool(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setPreBool(String key, boolean value) {
        SharedPreferencesCompat.apply(prefs().edit().putBoolean(key, value));
    }

    /**
     * Shared by the getPref and setPref helpers only; the methods above repeat the same lookup
     * inline.
     */
    private static SharedPreferences prefs() {
        return PyramidChainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once when the nested class is first used, then reused for every write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // getMethod finds only the public no-argument apply.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            // Null tells apply to fall back to commit.
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            // If invoking apply throws, the exception is dropped and control reaches the commit
            // below, so the write is still attempted.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {

            }
            editor.commit();
        }
    }
}
