/*
 * Shows a message in a full-screen popup that is built and displayed in the constructor. It offers
 * register and login actions that go to the listener's register and login methods. The message
 * text is set before the window is shown. The popup does not close itself, so the listener decides
 * whether to dismiss it, and the listener must be set before any tap because both handlers call it
 * without a null check.
 */
package com.rallator.pyramidchain.view.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * 提示弹窗
 */
public class TokenTimeOutTipPopup extends PopupWindow {

    private Context context;
    private OnButtonClickListener onButtonClickListener; //接口实例

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public TokenTimeOutTipPopup(final Context mContext, View parent, String content) {
        this.context = mContext;
        View view = View.inflate(mContext, R.layout.pop_tokentimeout, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout linear_register = (LinearLayout) view.findViewById(R.id.linear_register);
        LinearLayout linear_login = (LinearLayout) view.findViewById(R.id.linear_login);
        TextView textview_popcontent = (TextView) view.findViewById(R.id.textview_popcontent);
        textview_popcontent.setText(content);



        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        // The panel slides up from the bottom while the whole view fades in.
        linear.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));


        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable());
        // Focusable, with outside touch and a background drawable, so back presses and outside
        // touches reach the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Clipping is disabled so the MATCH_PARENT window can extend past the usual screen bounds.
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // 显示弹出窗体
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();
        // register and login are the only two callbacks, and neither one dismisses the popup.
        linear_register.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onButtonClickListener.register();
            }
        });
        linear_login.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onButtonClickListener.login();
            }
        });
    }

    public interface OnButtonClickListener {
        void register();
        void login();
    }
}
