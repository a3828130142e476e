/*
 * Creates a dialog pinned to the top of the window from the dialog_quanxian_layout_im resource,
 * holding a message text and cancel and positive buttons. The Builder collects the message, a
 * show-message flag and the cancel flags, and create() turns them into a configured dialog. That
 * dialog's cancel button dismisses it, and its positive button forwards to a listener held by the
 * builder. The message view stays reachable through the public msgText field after building.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

public class QuanXianDialogIm extends Dialog {
    public QuanXianDialogIm(Context context) {
        super(context);
    }

    public QuanXianDialogIm(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * This is public and is set by create() to the inflated tvCon view, replacing any earlier
         * setMsgText value. Callers can therefore change the text after the dialog is built.
         */
        public TextView msgText;//提示内容
        private boolean isShowMessage = true;//是否显示提示内容
        private boolean isCancelable = false;//是否能取消
        private boolean isCancelOutside = false;//是否点击空白处可取消

        public Builder(Context context) {
            this.context = context;
        }
        public TextView getMsgText() {
            return msgText;
        }
        public void setMsgText(TextView msgText) {
            this.msgText = msgText;
        }
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置是否显示提示内容
         */
        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        /**
         * 设置是否能够用户取消
         */
        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            isCancelOutside = cancelOutside;
            return this;
        }

        /**
         * Every call inflates a new layout and dialog themed with MyDialogStyle, and it reads the
         * builder's fields as they stand at that moment.
         */
        public QuanXianDialogIm create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_quanxian_layout_im, null);
            QuanXianDialogIm loadingDailog = new QuanXianDialogIm(context, R.style.MyDialogStyle);
            msgText = (TextView) view.findViewById(R.id.tvCon);
            TextView cancel_textview=(TextView) view.findViewById(R.id.tvCancel);
            TextView pos_textview=(TextView) view.findViewById(R.id.tvPos);
            // With the flag false the text view is GONE, so it is removed from the layout and the
            // message is ignored.
            if (isShowMessage) {
                msgText.setText(message);
            } else {
                msgText.setVisibility(View.GONE);
            }
            loadingDailog.setContentView(view);
            // Both flags start false, so a default build closes only through its buttons, not
            // through back-press or an outside touch.
            loadingDailog.setCancelable(isCancelable);
            loadingDailog.setCanceledOnTouchOutside(isCancelOutside);
            Window window = loadingDailog.getWindow();
            window.setGravity(Gravity.TOP);//设置对话框靠上
            cancel_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingDailog.dismiss();
                }
            });
            pos_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is resolved when the user taps, so it can be set even
                    // after create(). It receives BUTTON_POSITIVE and must dismiss the dialog
                    // itself, because this handler leaves it open.
                    OnButtonClickListener.onClick(loadingDailog, DialogInterface.BUTTON_POSITIVE);
                }

            });
            return loadingDailog;
        }
        private DialogInterface.OnClickListener OnButtonClickListener;
        public Builder setOnButtonClickListener(DialogInterface.OnClickListener OnButtonClickListener) {
            this.OnButtonClickListener = OnButtonClickListener;
            return this;
        }
    }
    public void setMessage(String msg) {

    }
}
