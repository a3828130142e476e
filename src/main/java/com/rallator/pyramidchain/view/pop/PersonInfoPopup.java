/*
 * Shows the name, ID number and phone returned by SPUtils in a full-screen popup that opens in its
 * constructor. Two actions are forwarded to the listener as back and inputok, and the popup does
 * not dismiss itself. Unlike the other popups in this package, clipping keeps its default, so the
 * window stays inside the screen bounds. The listener has to be set before a tap, because the
 * handlers call it without checking.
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
import com.rallator.pyramidchain.utils.SPUtils;

/**
 * 查看个人信息
 */
public class PersonInfoPopup extends PopupWindow {

    private Context context;
    private OnButtonClickListener onButtonClickListener; //接口实例

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public PersonInfoPopup(final Context mContext, View parent, String content) {
        this.context = mContext;
        View view = View.inflate(mContext, R.layout.pop_personinfo, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout linear_cancle = (LinearLayout) view.findViewById(R.id.linear_cancle);
        LinearLayout linear_dater = (LinearLayout) view.findViewById(R.id.linear_dater);
        TextView textview_popcontent = (TextView) view.findViewById(R.id.textview_popcontent);
        TextView textview_name = (TextView) view.findViewById(R.id.textview_name);
        TextView textview_idcardcode = (TextView) view.findViewById(R.id.textview_idcardcode);
        TextView textview_phone = (TextView) view.findViewById(R.id.textview_phone);

        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        // The backdrop fades in and the inner panel slides up, both started before the window is
        // shown.
        linear.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));


        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable());
        // A non-null background, together with focus and outside touch, lets the window react to
        // the back key and to touches outside it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // The content view must be set before showAtLocation pins the window to the bottom of
        // parent's window.
        this.setContentView(view);
        // 显示弹出窗体
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();

        // These values are read from SPUtils each time the popup is built, so they reflect what is
        // stored at that moment.
        textview_name.setText(SPUtils.getName());
        textview_idcardcode.setText(SPUtils.getIDnumber());
        textview_phone.setText(SPUtils.getPhone());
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
    }

    public interface OnButtonClickListener {
        void back();

        void inputok();
    }
}
