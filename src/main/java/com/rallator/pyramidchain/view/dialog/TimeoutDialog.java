/*
 * Builds the face-capture-timeout dialog in code, with no layout file: a rounded white card
 * holding a bold title, a tip, and two full-width 40dp buttons. Sizes are given in dp and
 * converted to pixels with the screen density. Both buttons forward to the listener, which is read
 * at click time. The dialog never dismisses itself, so the listener decides whether to close it.
 */
package com.rallator.pyramidchain.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * Shown when face capture timed out: "recollect" starts the capture again, "return" leaves the
 * screen; both answers go to the {@link OnTimeoutDialogClickListener}.
 */
public class TimeoutDialog extends Dialog {

    /**
     * Stays null until setDialogListener is called, and taps do nothing while it is null.
     */
    private OnTimeoutDialogClickListener dialogListener;

    public TimeoutDialog(Context context) {
        super(context, R.style.MyDialog);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels by multiplying by the density and truncating. At density 2.0, pad
        // is 40px and the card's minimum width is 560px.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * density));
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView title = text(context, "人脸采集超时", 17, "#222222");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);
        TextView tip = text(context, "请保持正脸对准取景框，并在光线充足的环境下重新采集", 14, "#666666");
        // The tip gets half the padding above it and the full padding below it. At density 2.0
        // that is 20px above and 40px before the first button.
        tip.setPadding(0, pad / 2, 0, pad);
        root.addView(tip);

        TextView recollect = text(context, "重新采集", 16, "#FFFFFF");
        GradientDrawable blue = new GradientDrawable();
        blue.setColor(Color.parseColor("#296FE2"));
        blue.setCornerRadius(20 * density);
        recollect.setBackground(blue);
        // The button is 40dp tall and as wide as the card's content. Its 20dp corner radius is
        // half that height, which makes the ends fully rounded.
        root.addView(recollect, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        TextView back = text(context, "返回", 16, "#999999");
        root.addView(back, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        recollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not call dismiss, so the listener must close it or it stays up.
                if (dialogListener != null) dialogListener.onRecollect();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) dialogListener.onReturn();
            }
        });
        // The content is set in the constructor, so the dialog is complete before anyone shows it.
        setContentView(root);
    }

    /**
     * Sizes are in sp, so the text follows the user's font-scale setting. The colour is parsed
     * from a hex string.
     */
    private static TextView text(Context context, String text, int sp, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        this.dialogListener = listener;
    }

    public interface OnTimeoutDialogClickListener {
        void onRecollect();

        void onReturn();
    }
}
