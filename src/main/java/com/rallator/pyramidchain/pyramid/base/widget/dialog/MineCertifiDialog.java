/*
 * Builds a two-button confirmation dialog with a title and optional content. The Builder holds the
 * texts, button colors and two listeners. Create inflates dialog_remind_item, sets the window to a
 * share of the display width and fills each text only when it was set, so otherwise the layout's
 * own text stays. It then wires the buttons. Cancel dismisses the dialog before calling its
 * listener, while confirm only calls its listener, so the caller decides when to close after
 * confirming.
 */
package com.rallator.pyramidchain.pyramid.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

public class MineCertifiDialog extends Dialog {

    public MineCertifiDialog(Context context) {
        super(context);
    }

    public MineCertifiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MineCertifiDialog(Context context, boolean cancelable,
                                DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Activity context;
        private String title = null;
        private String content = null;
        private String btnAffirm = null;
        private String btnCancel = null;
        private ConfirmClickListener confirmListener;
        private CancelClickListener cancelListener;
        /**
         * Fraction of the display width; 1080 px gives 777 px after truncation.
         */
        private double mWindowWidth = 0.72;
        /**
         * Alpha applied to the whole dialog window.
         */
        private float bgDis = 0.96f;
        private int titleColor=R.color.text_font;
        private int conColor=R.color.text_font;
        /**
         * The left color goes to the confirm view and the right color to the cancel view.
         */
        private int btnLeftColor=R.color.text_font_blue;
        private int btnRightColor=R.color.text_font;

        public Builder(Activity mContext) {
            this.context = mContext;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public void setConColor(int conColor) {
            this.conColor = conColor;
        }

        /**
         * Takes a color resource ID, resolved through getColor in Create; a raw ARGB value would
         * not be found as a resource.
         */
        public void setBtnLeftColor(int btnLeftColor) {
            this.btnLeftColor = btnLeftColor;
        }

        public void setBtnRightColor(int btnRightColor) {
            this.btnRightColor = btnRightColor;
        }

        public void setTitle(String re_title) {
            this.title = re_title;
        }

        public void setContent(String re_content) {
            this.content = re_content;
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

        /**
         * Listeners are read from Builder fields when a button is tapped, so setting them after
         * Create still takes effect.
         */
        public MineCertifiDialog Create() {
            final MineCertifiDialog dialog = new MineCertifiDialog(context, R.style.RemindDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_remind_item, null);
            dialog.addContentView(view, new WindowManager.LayoutParams(-1, -1));
            WindowManager wm = context.getWindowManager();
            Display display = wm.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (display.getWidth() * mWindowWidth); // 设置宽度
            lp.alpha = bgDis;
            dialog.getWindow().setAttributes(lp);
            dialog.setContentView(view);
            TextView rem_title = (TextView) view.findViewById(R.id.dia_delete_title);
            TextView rem_content = (TextView) view.findViewById(R.id.dia_delete_content);
            TextView rem_cancel = (TextView) view.findViewById(R.id.dia_delete_cancel);
            TextView rem_confirm = (TextView) view.findViewById(R.id.dia_delet_confirm);
            rem_confirm.setTextColor(context.getResources().getColor(btnLeftColor));
            rem_cancel.setTextColor(context.getResources().getColor(btnRightColor));
            if (title != null) {
                rem_title.setText(title);
            }
            // A null content hides the content view (GONE) so it takes no space; a null title
            // keeps the layout's text.
            if (content != null) {
                rem_content.setText(content);
            } else {
                rem_content.setVisibility(View.GONE);
            }
            // Null button texts keep whatever text the layout gives those views.
            if (btnAffirm != null) {
                rem_confirm.setText(btnAffirm);
            }
            if (btnCancel != null) {
                rem_cancel.setText(btnCancel);
            }
            rem_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses even when no cancel listener is set, so the cancel button always
                    // closes the dialog.
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onCancelListener();
                    }
                }
            });
            rem_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm does not dismiss; the listener must call dismiss on the dialog
                    // returned from Create to close it.
                    if (confirmListener != null) {
                        confirmListener.onClickListener();
                    }
                }
            });
            return dialog;
        }

        public void setConfirmListener(ConfirmClickListener listener) {
            this.confirmListener = listener;
        }

        public void setCancelClickListener(CancelClickListener listener) {
            this.cancelListener = listener;
        }

        public interface ConfirmClickListener {
            void onClickListener();
        }

        public interface CancelClickListener {
            void onCancelListener();
        }
    }
}
