/*
 * Displays a message in a full-screen popup that opens during construction. Its two actions are
 * reported to the listener as back and inputok. It inflates the same layout as RegisterTipPopup
 * and is set up the same way; only the message passed in differs. The listener must be registered
 * before a tap because both handlers call it directly, and closing the popup is left to that
 * listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * 提示弹窗
 */
public class OpenSealTipPopup extends PopupWindow {

    private Context context;
    private OnButtonClickListener onButtonClickListener; //接口实例

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public OpenSealTipPopup(Context mContext, View parent, String content) {
        this.context = mContext;
        View view = View.inflate(mContext, R.layout.pop_registerpop, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout linear_cancle = (LinearLayout) view.findViewById(R.id.linear_cancle);
        LinearLayout linear_dater = (LinearLayout) view.findViewById(R.id.linear_dater);
        TextView textview_popcontent = (TextView) view.findViewById(R.id.textview_popcontent);



        RelativeLayout linear = (RelativeLayout) view.findViewById(R.id.linear);
        // The inner panel slides in from the bottom over the faded-in backdrop.
        linear.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));


        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable());
        // Focusable and outside-touchable, with a non-null background, so the popup handles the
        // back key and touches outside it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Without clipping, the MATCH_PARENT window may extend beyond the screen bounds.
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // 显示弹出窗体
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();
        linear_cancle.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onButtonClickListener.back();
            }
        });
        linear_dater.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onButtonClickListener.inputok();
            }
        });
        // The text is set after showAtLocation but still shows, because the view is already live.
        // Any string, including an empty one, is displayed as given.
        textview_popcontent.setText(content);
    }

    public interface OnButtonClickListener {
        void back();
        void inputok();
    }
}
