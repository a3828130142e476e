/*
 * Centered message dialog assembled by its Builder. The setters collect the title, the message, an
 * optional custom content view and the two button texts with listeners, and creat inflates
 * dialog_message, fills it and decides which buttons show. The layout has a single-button row
 * (tvOne) and a two-button row (tvSure, tvCancel), and the message and title choose between them.
 * show, called after creat, centers the window with 42 dp side padding at full width.
 */
package com.rallator.pyramidchain.newui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.Utils;

public class NewMessDialog extends Dialog {
    private View view;
    private Activity mContext;

    public NewMessDialog(Context context) {
        super(context, R.style.MyDialog);
        // This constructor casts the context, so it needs an Activity. creat uses the two-argument
        // constructor with R.style.dialog instead.
        mContext = (Activity) context;
    }

    public NewMessDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected NewMessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(Utils.dip2px(getContext(), 42), 0, Utils.dip2px(getContext(), 42), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }

    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private String negativeButtonText;
        private String positiveButtonText;
        private View contentView;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener positveButtonClickListener;
        /**
         * Holds the dialog built by the last creat call. The click listeners read this field, so
         * they pass and dismiss that instance.
         */
        private NewMessDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Sets only the text. Without a listener, creat makes this button dismiss the dialog.
         */
        public Builder setNegativeButton(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;

            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public NewMessDialog creat() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 这里传入自定义的style,直接影响整个弹出框的样式。
            dialog = new NewMessDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_message, null);
            //这里一定要设置好长和宽，如果不设置好的话，就会自动填充布局。不好看。
            dialog.addContentView(layout, new ViewGroup.LayoutParams(100, 100));
            LinearLayout llDialogContent = (LinearLayout) layout.findViewById(R.id.llDialogContent);
            TextView tvOne = (TextView) layout.findViewById(R.id.tvOne);
            LinearLayout llTwoBt = (LinearLayout) layout.findViewById(R.id.llTwoBt);
            TextView tvSure = (TextView) layout.findViewById(R.id.tvSure);
            TextView tvCancel = (TextView) layout.findViewById(R.id.tvCancel);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
            TextView tvCon = (TextView) layout.findViewById(R.id.tvCon);
            // A non-null positive text goes on both tvOne and tvSure, and a click on either calls
            // the listener with which = -1, the value of DialogInterface.BUTTON_POSITIVE. The
            // dialog stays open unless the listener dismisses it. A null text hides both.
            if (positiveButtonText != null) {
                tvOne.setText(positiveButtonText);
                tvSure.setText(positiveButtonText);
                if (positveButtonClickListener != null) {
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positveButtonClickListener.onClick(dialog, -1);
                        }
                    });
                    tvOne.setOnClickListener(view -> positveButtonClickListener.onClick(dialog, -1));
                }
            } else {
                tvSure.setVisibility(View.GONE);
                tvOne.setVisibility(View.GONE);
            }
            // The negative button shows only for non-empty text. With a listener it reports
            // BUTTON_NEGATIVE, and without one a tap just dismisses the dialog.
            if (!TextUtils.isEmpty(negativeButtonText)) {
                tvCancel.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                } else {
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                }
            } else {
                tvCancel.setVisibility(View.GONE);

            }
            // This runs after the button setup and overrides tvOne's visibility. A message equal
            // to the R.string.tydq resource shows only tvOne and hides the two-button row, and any
            // other message, null included, shows the row and hides tvOne.
            if (TextUtils.equals(message, context.getResources().getString(R.string.tydq))) {
                tvOne.setVisibility(View.VISIBLE);
                llTwoBt.setVisibility(View.GONE);
            } else {
                tvOne.setVisibility(View.GONE);
                llTwoBt.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            // A title of exactly "提示" brings the two-button row back even after the tydq case hid
            // it, so both rows can show at once.
            if (TextUtils.equals(title, "提示")) {
                llTwoBt.setVisibility(View.VISIBLE);
            }
            // A non-empty message wins. Only when it is empty or null does the custom content view
            // replace everything in llDialogContent, filling it in both directions.
            if (!TextUtils.isEmpty(message)) {
                tvCon.setText(message);
            } else if (contentView != null) {
                llDialogContent.removeAllViews();
                llDialogContent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The inflated layout becomes the dialog's content view here, and the dialog is
            // returned without being shown.
            dialog.setContentView(layout);
            return dialog;
        }


    }
}
