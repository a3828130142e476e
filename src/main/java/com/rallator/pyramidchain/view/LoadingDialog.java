package com.rallator.pyramidchain.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * Waiting dialog. Screens build it with {@link Builder} (spinner plus a message); the older screens
 * hand in their own content view, optionally with a fixed size in dp.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, View contentView, int themeResId) {
        this(context, 0, 0, contentView, themeResId);
    }

    /** @param width  window width in dp, 0 to wrap the content
     *  @param height window height in dp, 0 to wrap the content */
    public LoadingDialog(Context context, int width, int height, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null && width > 0 && height > 0) {
            float density = context.getResources().getDisplayMetrics().density;
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (width * density);
            params.height = (int) (height * density);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private TextView messageView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Back key may close the dialog; touches outside never do. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Changes the message of the dialog already created by this builder (e.g. a progress). */
        public Builder setMessagef(String message) {
            this.message = message;
            if (messageView != null) {
                messageView.setText(message);
            }
            return this;
        }

        public LoadingDialog create() {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (20 * density);
            box.setPadding(pad, pad, pad, pad);
            box.setMinimumWidth((int) (120 * density));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#CC000000"));
            bg.setCornerRadius(8 * density);
            box.setBackground(bg);

            box.addView(new ProgressBar(context));
            messageView = new TextView(context);
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageView.setText(TextUtils.isEmpty(message) ? "加载中..." : message);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (10 * density);
            box.addView(messageView, lp);

            LoadingDialog dialog = new LoadingDialog(context, box, R.style.MyDialog);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
