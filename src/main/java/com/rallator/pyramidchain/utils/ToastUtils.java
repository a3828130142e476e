package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts; show(String) goes through ToastUtil, which drops a repeat of the same text
 * within 2 seconds.
 */
public class ToastUtils {

    protected ToastUtils() {
    }

    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.show(text);
        }
    }

    public static void showShort(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
