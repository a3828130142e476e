package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;

/**
 * Device facts sent with requests, and the locally kept device id (meid).
 */
public class CommUtils {

    protected CommUtils() {
    }

    /** Phone model, e.g. "MI 9". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemModel(Context context) {
        return getSystemModel();
    }

    /** Manufacturer, e.g. "Xiaomi". */
    public static String getDeviceModel() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel(Context context) {
        return getDeviceModel();
    }

    /** Android release, e.g. "10". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm == null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * The device id kept for this install: the stored uuid, else the one saved in the id file on
     * external storage; "" when there is none yet (callers then ask the server for one).
     */
    public static String getIMEI(Context context) {
        String uuid = PrefUtils.getUUid(context);
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        if (new File(FileUtils.readFilePath).exists()) {
            return FileUtils.txt2String(FileUtils.readFilePath);
        }
        return "";
    }

    /**
     * Keeps a server-issued uuid as this device's id (in the id file, when none is there yet) and
     * returns it.
     */
    public static String generateIMEI(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return "";
        }
        if (!new File(FileUtils.readFilePath).exists() && FileUtils.getSDRootFile() != null) {
            FileUtils.writeTxtFile(uuid, FileUtils.writeFilePath);
        }
        return uuid;
    }
}
