/*
 * Builds a popup anchored under the title bar's right button, or under the whole bar when that
 * button is missing. The constructor makes a vertical white list and adds the scan row only for
 * type 1; show and hide open and dismiss the popup. A tap on the scan row first dismisses the
 * popup and then calls the listener set by setListener, if there is one.
 */
package com.rallator.pyramidchain.ui.im.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallator.pyramidchain.view.CommonTitleBar;

/**
 * The drop-down under the title bar's right button of the IM tab. Type 1 (the friend page) offers
 * "扫一扫", which closes the menu and calls the listener.
 */
public class Menu {

    public interface OnListener {
        void listener();
    }

    private final PopupWindow mPopup;
    private final View mAnchor;
    private OnListener mListener;

    public Menu(Activity activity, CommonTitleBar titleBar, int type) {
        View right = titleBar.getView(CommonTitleBar.RIGHT_BUTTON_ID);
        mAnchor = right != null ? right : titleBar;
        // Converts dp to pixels: 16 dp is 48 px at density 3.
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (type == 1) {
            TextView scan = new TextView(activity);
            scan.setText("扫一扫");
            scan.setTextSize(15);
            scan.setTextColor(Color.BLACK);
            scan.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
            scan.setOnClickListener(v -> {
                hide();
                // The listener may be unset, so a tap then only closes the menu.
                if (mListener != null) {
                    mListener.listener();
                }
            });
            list.addView(scan);
        }
        // Focusable, with a non-null background and outside touches enabled, so a tap outside or
        // the back key dismisses it.
        mPopup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void show() {
        // Dropped below the anchor, aligned to its end edge with no offset.
        mPopup.showAsDropDown(mAnchor, 0, 0, Gravity.END);
    }

    public void hide() {
        mPopup.dismiss();
    }
}
