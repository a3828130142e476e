/*
 * Builds a themed dialog from a fixed layout, filling its title, message, optional custom content,
 * optional tappable image and up to two buttons from values stored on a fluent builder. The
 * setters only store values, while creat inflates the layout, wires the stored listeners and
 * returns the dialog, so every setter must run before creat. Each button listener receives the
 * dialog together with the matching DialogInterface button constant, which lets the caller dismiss
 * the dialog from inside the callback.
 */
package com.rallator.pyramidchain.ui.register;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

public class CustomDialog extends Dialog {
    /**
     * Holds the dialog from the most recent creat call on any builder; each call overwrites it,
     * and the builder returns it.
     */
    private static CustomDialog dialog = null;

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        private String message;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;

        /**
         * The negative listener doubles as the image-click listener: setClickImg and
         * setNegativeButton write the same field, so whichever runs last applies to both the
         * button and the image.
         */
        private android.content.DialogInterface.OnClickListener positveButtonClickListener, negativeButtonClickListener;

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

        /**
         * The resource-id overloads resolve the text right away through the builder's context, so
         * that context must be able to load those resources when the setter is called.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog and stores it in the static field; the click handlers
         * pass the dialog they were created with.
         */
        public CustomDialog creat() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog created = new CustomDialog(context, R.style.dialog);
            dialog = created;
            View layout = inflater.inflate(R.layout.dialog_custom, null);
            // The layout is first attached with fixed size params and then installed again through
            // setContentView at the end, which replaces the window content with the same layout.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                            100, 100));

            LinearLayout llImg = (LinearLayout) layout.findViewById(R.id.llImg);
            ImageView ivImg = (ImageView) layout.findViewById(R.id.ivImg);
            LinearLayout llContent = (LinearLayout) layout
                    .findViewById(R.id.llDialogContent);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
            TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
            TextView btPositive = (TextView) layout
                    .findViewById(R.id.btPositive);
            TextView btNegative = (TextView) layout
                    .findViewById(R.id.btNegative);

            // A null text hides the button; a text with no listener shows the button but gives it
            // no click handler, so a tap on it does nothing here.
            if (positiveButtonText != null) {
                btPositive.setText(positiveButtonText);
                if (positveButtonClickListener != null) {
                    btPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positveButtonClickListener.onClick(created,
                                    DialogInterface.BUTTON_POSITIVE);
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
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(created,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else

            {
                btNegative.setVisibility(View.GONE);
            }

            // Image mode applies only when no message was set: the message area is hidden and the
            // image area is shown, and a tap on the image reports BUTTON_NEGATIVE through the
            // negative listener if one is set.
            if (message == null && img) {
                llContent.setVisibility(View.GONE);
                llImg.setVisibility(View.VISIBLE);
                llImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeButtonClickListener != null) {
                            negativeButtonClickListener.onClick(created,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }


                    }
                });
            }
            // set the message
            if (message != null) {
                tvMessage.setText(message);

                // The title view is filled and made visible only together with a message; with
                // only a content view or an image, the title keeps its layout default.
                if (title != null) {
                    tvTitle.setText(title);
                    tvTitle.setVisibility(View.VISIBLE);
                }

                // if no message set
                // add the contentView to the dialog body
            } else if (contentView != null) {
                // A custom view replaces whatever the content area held and is stretched to fill
                // it; it is ignored whenever a message is set.
                llContent.removeAllViews();
                llContent.addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Read by creat to choose image mode; it defaults to false and has no effect when a
         * message is set.
         */
        private boolean img;

        public Builder setImg(boolean img) {
            this.img = img;
            return this;
        }

        public Builder setClickImg(OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

    }
}
