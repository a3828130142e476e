/*
 * Builds a themed confirmation dialog from stored text, listeners and an optional custom view.
 * Callers chain the Builder setters and then call creat. creat inflates
 * R.layout.dialog_custom_confirm, fills or hides the two buttons, and places either the message or
 * the custom view into the content area. The Builder only records values until creat runs, so
 * setter order does not matter, and each creat call produces a new dialog from the current values.
 */
package com.rallator.pyramidchain.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

public class CustomConfirmDialog extends Dialog {
    public CustomConfirmDialog(Context context) {
        super(context);
    }

    public CustomConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CustomConfirmDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Fluent holder of dialog settings. Each setter returns this so calls can be chained, and
     * nothing is inflated until creat.
     */
    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private String message;
        private View contentView;
        private static CustomConfirmDialog dialog;
        private DialogInterface.OnClickListener positveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource id is resolved at once through the Context. The cast needs the resource
         * text to be a plain String: styled text comes back as another CharSequence type and the
         * cast would throw ClassCastException. The same holds for the id overloads of both button
         * setters.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener positveButtonClickListener) {
            this.positiveButtonText = positiveButtonText;
            this.positveButtonClickListener = positveButtonClickListener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener positveButtonClickListener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positveButtonClickListener = positveButtonClickListener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * Applies the R.style.dialog theme and returns the dialog without showing it, so the
         * caller must call show. Button taps do not dismiss the dialog by themselves; a listener
         * that wants to close it must call dismiss on the DialogInterface it receives.
         */
        public CustomConfirmDialog creat() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomConfirmDialog dialog = new CustomConfirmDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_custom_confirm, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(100, 100));

            LinearLayout llDialogContent = (LinearLayout) layout.findViewById(R.id.llDialogContent);
            TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
            TextView btPositive = (TextView) layout.findViewById(R.id.btPositive);
            TextView btNegative = (TextView) layout.findViewById(R.id.btNegative);

            // A null label hides the button with GONE, so it takes no layout space. A label with
            // no listener shows a button whose tap does nothing.
            if (positiveButtonText != null) {
                btPositive.setText(positiveButtonText);
                if (positveButtonClickListener != null) {
                    btPositive.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The listener receives the dialog being built and BUTTON_POSITIVE, as
                            // in the standard DialogInterface contract. The anonymous class
                            // captures the final local dialog, not the static Builder field.
                            positveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                btPositive.setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                btNegative.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    btNegative.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                btNegative.setVisibility(View.GONE);
            }

            // The message takes precedence over the custom view, so contentView is ignored when
            // both are set. If neither is set, the layout keeps its own default content.
            if (message != null) {
                tvMessage.setText(message);
            } else if (contentView != null) {
                // Clearing llDialogContent removes tvMessage and any other default children. The
                // custom view then fills the area at MATCH_PARENT in both directions.
                llDialogContent.removeAllViews();
                llDialogContent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            dialog.setContentView(layout);
            return dialog;
        }

    }
}
