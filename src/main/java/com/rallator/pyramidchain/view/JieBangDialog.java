/*
 * Builds the unbind confirmation dialog in code. The Builder only stores the message, the cancel
 * flag and the listener; create() reads them once to lay out a white rounded card with a title,
 * the message, a divider and two equal buttons, then wires the clicks. Settings changed after
 * create() do not reach a dialog already built. Cancel always dismisses; confirm passes the dialog
 * to the listener and leaves closing it to that listener.
 */
package com.rallator.pyramidchain.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * Unbind confirmation shown at login when the phone number is bound to another device: "cancel"
 * closes it, "confirm" reports {@link DialogInterface#BUTTON_POSITIVE} to the listener (which goes
 * on with the login that unbinds the old device).
 */
public class JieBangDialog extends Dialog {

    /**
     * Any theme can be passed here; create() always uses R.style.MyDialog.
     */
    public JieBangDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Default true: the back key and touches outside close the dialog unless set to false.
         */
        private boolean cancelable = true;
        /**
         * When null, confirm only dismisses the dialog.
         */
        private DialogInterface.OnClickListener onButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnButtonClickListener(DialogInterface.OnClickListener listener) {
            this.onButtonClickListener = listener;
            return this;
        }

        public JieBangDialog create() {
            // Final so the click listeners below can refer to this same dialog.
            final JieBangDialog dialog = new JieBangDialog(context, R.style.MyDialog);
            float density = context.getResources().getDisplayMetrics().density;
            // Sizes are in dp times density and truncated: at density 3.0, 20 dp becomes 60 px.
            int pad = (int) (20 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // 280 dp keeps the card from shrinking to a short message; that is 840 px at density
            // 3.0.
            root.setMinimumWidth((int) (280 * density));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * density);
            root.setBackground(bg);

            TextView title = new TextView(context);
            title.setText("提示");
            title.setTextColor(Color.parseColor("#222222"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, 0);
            root.addView(title);

            TextView content = new TextView(context);
            // A null or empty message falls back to the default text about the number being bound
            // to another device.
            content.setText(TextUtils.isEmpty(message) ? "该手机号已绑定其他设备，重新登录将解除原设备的绑定" : message);
            content.setTextColor(Color.parseColor("#666666"));
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setGravity(Gravity.CENTER);
            // The top padding is half of pad, so the message sits close under the title.
            content.setPadding(pad, pad / 2, pad, pad);
            root.addView(content);

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            // The divider is 1 px high, not 1 dp, so it stays a hairline on any density.
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The button row is 48 dp high and spans the card.
            root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            TextView cancel = button("取消", "#999999");
            TextView confirm = button("确定", "#296FE2");
            // Width 0 with weight 1 on both buttons splits the row evenly after the 1 px
            // separator.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            View split = new View(context);
            split.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(split, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null) {
                        // The dialog stays open here; the listener must dismiss it, e.g. once the
                        // login has gone on.
                        onButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(root);
            // The back key and touches outside both follow the same flag.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * A plain centred TextView acts as the button; the two buttons differ only in text and
         * colour.
         */
        private TextView button(String text, String color) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(Color.parseColor(color));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            return button;
        }
    }
}
