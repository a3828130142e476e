/*
 * Builds a top-anchored notice dialog from a layout that has a message text and two buttons.
 * Builder only collects the message. create() inflates dialog_quanxian_layout, puts the message in
 * tvCon, makes both buttons dismiss the dialog, and pins the window to the top of the screen. The
 * caller shows the returned dialog itself, because create() never calls show().
 */
package com.rallator.pyramidchain.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.QuanXianDialogIm;

/**
 * The app's permission-explanation dialog: the same top-of-screen notice as the chat module's
 * {@link QuanXianDialogIm}, built from the app's own dialog_quanxian_layout. Screens show it
 * while the system permission prompt is up and dismiss it when the answer comes.
 */
public class QuanXianDialog extends QuanXianDialogIm {

    public QuanXianDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * If setMessage was never called, message is null and tvCon is left without text.
         */
        public QuanXianDialog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_quanxian_layout, null);
            final QuanXianDialog dialog = new QuanXianDialog(context, R.style.MyDialogStyle);
            ((TextView) view.findViewById(R.id.tvCon)).setText(message);
            // Both buttons share this one listener, and all it does is dismiss, so the dialog does
            // not report which button was pressed.
            View.OnClickListener close = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            };
            view.findViewById(R.id.tvCancel).setOnClickListener(close);
            view.findViewById(R.id.tvPos).setOnClickListener(close);
            dialog.setContentView(view);
            // Besides the two buttons, the back key and a touch outside the window also close the
            // dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // getWindow() can return null, so gravity is applied only when there is a window.
            if (window != null) {
                window.setGravity(Gravity.TOP);
            }
            return dialog;
        }
    }
}
