/*
 * Builds a themed dialog with a title, an optional message and an optional single negative button.
 * The static Builder stores the texts and the button listener, and create() inflates the layout,
 * fills the views from those fields and returns the dialog without showing it, so the text setters
 * must be called before create().
 */
package com.rallator.pyramidchain.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

public class DefaultDialog extends Dialog {
    public DefaultDialog(Context context) {
        super(context);
    }

    public DefaultDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters return the builder so calls can be chained, and the resource overloads resolve their
     * text through context at the moment they are called.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private String negative;
        private OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // The resource must be plain unstyled text, because getText returns a CharSequence and
            // this casts it to String.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negative, OnClickListener listener) {
            this.negative = (String) context.getText(negative);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negative, OnClickListener listener) {
            this.negative = negative;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Texts are copied into the views when this runs, but the listener field is read again on
         * each click. So replacing the listener on the builder later changes what an existing
         * dialog's button calls, provided a listener was set when create ran.
         */
        public DefaultDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final DefaultDialog dialog = new DefaultDialog(context, R.style.DefaultDialog);
            View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // Without negative text the button is removed from layout with GONE, and with text but
            // no listener it is shown but gets no click handler here.
            if (negative != null) {
                ((TextView) layout.findViewById(R.id.dialog_button))
                        .setText(negative);
                if (negativeButtonClickListener != null) {
                    ((View) layout.findViewById(R.id.dialog_button))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reports the click as BUTTON_NEGATIVE on this dialog; nothing
                                    // here dismisses the dialog, so the listener has to do it if
                                    // needed.
                                    negativeButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.dialog_button).setVisibility(
                        View.GONE);
            }

            // A null message leaves whatever text the layout defines for dialog_message.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_message))
                        .setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
