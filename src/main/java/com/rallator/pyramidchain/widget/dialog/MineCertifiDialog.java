/*
 * Builds a two-button reminder dialog with a title, optional content, and confirm and cancel
 * views, each with its own text colour. The Builder holds texts, colour resource ids and the two
 * listeners through plain void setters. Create() inflates the layout, sizes the window from the
 * Activity's display, fills the views and returns the dialog unshown. Cancel requests dismissal
 * and then notifies its listener, while confirm only notifies, leaving the dialog open.
 */
package com.rallator.pyramidchain.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * 删除账号提醒框
 */
public class MineCertifiDialog extends Dialog {

    public MineCertifiDialog(Context context) {
        super(context);
    }

    public MineCertifiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MineCertifiDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * 创建构造器
     */
    public static class Builder {

        /**
         * An Activity rather than any Context, because Create() needs its WindowManager to read
         * the screen width.
         */
        private Activity context;

        private String title = null;
        private String content = null;
        private String btnAffirm = null;
        private String btnCancel = null;

        /**
         * These hold colour resource ids, not ARGB values, because Create() resolves each one
         * through getColor, so any int passed to a colour setter must be a valid colour resource
         * id.
         */
        private int titleColor = R.color.text_font;
        private int conColor = R.color.text_font;
        private int btnLeftColor = R.color.text_font_blue;
        private int btnRightColor = R.color.text_font;
        private CancelClickListener cancelListener;
        private ConfirmClickListener confirmListener;

        /**
         * Fraction of the display width given to the window, and the alpha applied to the window.
         */
        private double mWindowWidth = 0.72;
        private float bgDis = 0.96f;


        public Builder(Activity context) {
            this.context = context;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public void setConColor(int conColor) {
            this.conColor = conColor;
        }

        public void setBtnLeftColor(int btnLeftColor) {
            this.btnLeftColor = btnLeftColor;
        }

        public void setBtnRightColor(int btnRightColor) {
            this.btnRightColor = btnRightColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBtnAffirm() {
            return btnAffirm;
        }

        public void setBtnAffirm(String btnAffirm) {
            this.btnAffirm = btnAffirm;
        }

        public String getBtnCancel() {
            return btnCancel;
        }

        public void setBtnCancel(String btnCancel) {
            this.btnCancel = btnCancel;
        }


        public MineCertifiDialog Create() {
            final MineCertifiDialog dialog = new MineCertifiDialog(context, R.style.RemindDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View layout = inflater.inflate(R.layout.dialog_remind_item, null);

            // 添加布局文件
            dialog.addContentView(layout, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

            // 获取屏幕大小
            Display display = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams dialogWindow = dialog.getWindow().getAttributes();
            // Truncated to int, so a 1080 px display gives 1080 * 0.72 = 777.6, which becomes 777
            // px.
            dialogWindow.width = (int) (display.getWidth() * mWindowWidth);
            dialogWindow.alpha = bgDis;
            dialog.getWindow().setAttributes(dialogWindow);

            dialog.setContentView(layout);
            TextView tv_title = (TextView) layout.findViewById(R.id.dia_delete_title);
            TextView tv_cancel = (TextView) layout.findViewById(R.id.dia_delete_content);
            TextView tv_left = (TextView) layout.findViewById(R.id.dia_delete_cancel);
            TextView tv_right = (TextView) layout.findViewById(R.id.dia_delet_confirm);

            // tv_right takes btnLeftColor (blue by default) and tv_left takes btnRightColor, while
            // tv_cancel is the view that shows the content text.
            tv_right.setTextColor(context.getResources().getColor(btnLeftColor));
            tv_left.setTextColor(context.getResources().getColor(btnRightColor));
            tv_title.setTextColor(context.getResources().getColor(titleColor));
            tv_cancel.setTextColor(context.getResources().getColor(conColor));

            // A null title or button text keeps what the layout defines; only a null content hides
            // its view.
            if (title != null)
                tv_title.setText(title);

            if (content != null)
                tv_cancel.setText(content);
            else
                tv_cancel.setVisibility(View.GONE);

            if (btnAffirm != null)
                tv_right.setText(btnAffirm);


            if (btnCancel != null)
                tv_left.setText(btnCancel);

            // Dismissal is requested before the callback runs, and the listener field is read at
            // click time, so a listener set after Create() still applies.
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancelListener != null)
                        cancelListener.onCancelListener();

                }
            });

            // Only notifies, so closing the dialog on confirm is left to the listener, which is
            // read at click time like the cancel one.
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null)
                        confirmListener.onClickListener();
                }
            });

            return dialog;
        }


        /**
         * Called after the cancel view has requested dismissal.
         */
        public interface CancelClickListener {
            void onCancelListener();
        }

        /**
         * Called on every click of the confirm view.
         */
        public interface ConfirmClickListener {
            void onClickListener();
        }

        public void setConfirmListener(ConfirmClickListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        public void setCancelClickListener(CancelClickListener cancelListener) {
            this.cancelListener = cancelListener;
        }
    }


}
