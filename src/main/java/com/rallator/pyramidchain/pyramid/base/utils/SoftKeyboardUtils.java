package com.rallator.pyramidchain.pyramid.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard state and hiding.
 */
public class SoftKeyboardUtils {

    private SoftKeyboardUtils() {
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * True when the visible window area is clearly shorter than the screen (by more than a fifth),
     * i.e. a keyboard covers part of it.
     */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int screenHeight = decor.getRootView().getHeight();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom > screenHeight / 5;
    }
}
