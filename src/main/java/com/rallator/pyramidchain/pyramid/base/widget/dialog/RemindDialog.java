/*
 * Builds a reminder dialog with an optional title, message, tips and two buttons. The Builder
 * setters return the Builder so calls chain. create inflates dialog_remind, sizes the window to a
 * share of the display width, makes each text view VISIBLE and colors it only when its text was
 * set, wires both buttons and applies the cancelable flag. A button tap calls its listener and
 * then dismisses; a button without a listener does nothing when tapped.
 */
package com.rallator.pyramidchain.pyramid.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

public class RemindDialog extends Dialog {

    private RemindDialog mDialog;

    public RemindDialog(Context context) {
        super(context);
    }

    public RemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RemindDialog(Context context, boolean cancelable,
                           DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Activity context;

        /**
         * Overwritten on each create, so they refer to the views of the most recently created
         * dialog.
         */
        private TextView mTvLeft;
        private TextView mTvRight;

        private String title = null;
        private String message = null;
        private String tips = null;
        private String leftText = null;
        private String rightText = null;

        private LeftBtnListener mLeftBtnListener;
        private RightBtnListener mRightBtnListener;
        private VoiceBtnListener mVoiceBtnListener;
        private TimerCallback mTimerCallback;

        /**
         * Passed to setCancelable at the end of create; false stops the back key from cancelling
         * the dialog.
         */
        private boolean isCancel = true;
        private boolean hasVoice;

        /**
         * Fraction of the display width; 1080 px gives 864 px.
         */
        private double mWindowWidth = 0.8;
        private float bgDis = 0.96f;
        /**
         * Color fields hold resource IDs, resolved with getColor in create and applied only to
         * texts that were set.
         */
        private int titleColor = R.color.text_font_deep;
        private int messageColor = R.color.text_font_deep;
        private int tipsColor = R.color.text_font_deep;
        private int btnLeftColor = R.color.text_font_deep;
        private int btnRightColor = R.color.text_font_blue;

        public Builder(Activity mContext) {
            this.context = mContext;
        }

        public Builder setCancel(boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        public Builder setTimerCallback(TimerCallback timerCallback) {
            this.mTimerCallback = timerCallback;
            return this;
        }

        public Builder setOnLeftBtnClickListener(LeftBtnListener listener) {
            this.mLeftBtnListener = listener;
            return this;
        }

        public Builder setOnRightBtnClickListener(RightBtnListener listener) {
            this.mRightBtnListener = listener;
            return this;
        }

        public Builder setOnVoiceBtnListener(VoiceBtnListener listener) {
            this.mVoiceBtnListener = listener;
            return this;
        }

        public Builder setHasVoice(boolean hasVoice) {
            this.hasVoice = hasVoice;
            return this;
        }

        public Builder setTitle(String re_title) {
            this.title = re_title;
            return this;
        }

        /**
         * Takes a color resource ID, not an ARGB value; it is resolved when create runs.
         */
        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColor(int conColor) {
            this.messageColor = conColor;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setTipsColor(int tipsColor) {
            this.tipsColor = tipsColor;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setBtnLeftColor(int btnLeftColor) {
            this.btnLeftColor = btnLeftColor;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setBtnRightColor(int btnRightColor) {
            this.btnRightColor = btnRightColor;
            return this;
        }

        /**
         * Listeners are read from Builder fields at tap time, so a listener set after create still
         * works for the dialog already built.
         */
        public RemindDialog create() {
            final RemindDialog dialog = new RemindDialog(context, R.style.RemindDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_remind, null);
            dialog.addContentView(view, new WindowManager.LayoutParams(-1, -1));
            WindowManager wm = context.getWindowManager();
            Display display = wm.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (display.getWidth() * mWindowWidth); // 设置宽度
            lp.alpha = bgDis;
            dialog.getWindow().setAttributes(lp);
            dialog.setContentView(view);
            TextView tvTitle = view.findViewById(R.id.tv_title_dialog_remind);
            TextView tvMessage = view.findViewById(R.id.tv_message_dialog_remind);
            TextView tvTips = view.findViewById(R.id.tv_tips_dialog_remind);
            mTvLeft = view.findViewById(R.id.tv_left_dialog_remind);
            mTvRight = view.findViewById(R.id.tv_right_dialog_remind);
            // Each block runs only for a non-null value; a null leaves the view as the layout
            // defines it, with no color applied.
            if (title != null) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
                tvTitle.setTextColor(context.getResources().getColor(titleColor));
            }
            if (message != null) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
                tvMessage.setTextColor(context.getResources().getColor(messageColor));
                // Lets the message scroll by touch when its text is taller than the view.
                tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            if (tips != null) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(tips);
                tvTips.setTextColor(context.getResources().getColor(tipsColor));
            }
            // A button whose text stays null is not made visible here, yet it still gets a click
            // listener below.
            if (leftText != null) {
                mTvLeft.setVisibility(View.VISIBLE);
                mTvLeft.setText(leftText);
                mTvLeft.setTextColor(context.getResources().getColor(btnLeftColor));
            }
            if (rightText != null) {
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText(rightText);
                mTvRight.setTextColor(context.getResources().getColor(btnRightColor));
            }
            mTvLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismiss sits inside the null check, so without a listener the tap neither
                    // calls anything nor closes the dialog; when present, the listener runs before
                    // dismiss.
                    if (mLeftBtnListener != null) {
                        mLeftBtnListener.onLeftBtnClick();
                        dialog.dismiss();
                    }

                }
            });
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRightBtnListener != null) {
                        mRightBtnListener.onRightBtnClick();
                        dialog.dismiss();
                    }
                }
            });

            dialog.setCancelable(isCancel);
            return dialog;
        }

        public interface LeftBtnListener {
            void onLeftBtnClick();
        }

        public interface RightBtnListener {
            void onRightBtnClick();
        }

        public interface VoiceBtnListener {
            void onVoiceBtnClick();
        }

        public interface TimerCallback {
            void onTimeCall(TextView tvTimer, int time);
        }
    }
}
