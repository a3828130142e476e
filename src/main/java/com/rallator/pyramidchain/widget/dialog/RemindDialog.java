/*
 * Builds a reminder dialog with an optional title, message, tips line and left and right buttons.
 * The chainable Builder collects texts, colour resource ids, listeners and cancelability. create()
 * inflates the layout, sets the window to a fraction of the Activity's display width, shows each
 * text view only when its text was supplied, wires the button clicks and returns the dialog
 * unshown. A button click with a listener set calls that listener and then dismisses the dialog.
 */
package com.rallator.pyramidchain.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

public class RemindDialog extends Dialog {
    private  RemindDialog mDialog;

    public RemindDialog(Context context) {
        super(context);
    }

    public RemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RemindDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 创建构造器
     */
    public static class Builder{
        /**
         * An Activity because create() reads the display size from its WindowManager.
         */
        private  Activity context;
        /**
         * Set by each create() call, so they point at the buttons of the most recently created
         * dialog.
         */
        private TextView mTvLeft;
        private TextView mTvRight;

        private String title = null;
        private String message = null;
        private String tips = null;
        private String leftText = null;
        private String rightText = null;

        /**
         * Colour resource ids resolved with getColor in create(), each applied only when the
         * matching text is non-null.
         */
        private int titleColor = R.color.text_font_deep;
        private int messageColor = R.color.text_font_deep;
        private int tipsColor = R.color.text_font_deep;
        private int btnLeftColor = R.color.text_font_deep;
        private int btnRightColor = R.color.text_font_blue;

        private LeftBtnListener mLeftBtnListener;
        private RightBtnListener mRightBtnListener;
        private VoiceBtnListener mVoiceBtnListener;
        private TimerCallback mTimerCallback;
        private boolean hasVoice;
        /**
         * Passed to setCancelable at the end of create() and true by default, so back-key cancel
         * stays enabled unless turned off.
         */
        private boolean isCancel = true;

        /**
         * Window width as a fraction of the display width, and the window alpha.
         */
        private double mWindowWidth = 0.8;
        private float bgDis = 0.96f;

        public Builder(Activity context){
            this.context = context;
        }

        public Builder setCancel(boolean cancel) {
            isCancel = cancel;
            return this;
        }

        public Builder setTimerCallback(TimerCallback callback){
            mTimerCallback = callback;
            return this;
        }

        /**
         * 左侧按钮点击事件监听
         */
        public Builder setOnLeftBtnClickListener(LeftBtnListener listener){
            mLeftBtnListener = listener;
            return this;
        }

        /**
         * 右侧按钮点击事件监听
         */
        public Builder setOnRightBtnClickListener(RightBtnListener listener){
            mRightBtnListener = listener;
            return this;
        }

        /**
         * 语音按钮点击事件监听
         */
        public Builder setOnVoiceBtnListener(VoiceBtnListener listener){
            mVoiceBtnListener = listener;
            return this;
        }

        /**
         * 设置是否有语音播放
         */
        public Builder setHasVoice(boolean hasVoice){
            this.hasVoice = hasVoice;
            return this;
        }

        /**
         * 设置标题内容
         */
        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        /**
         * 设置标题文本颜色
         */
        public Builder setTitleColor(int titleColor){
            this.titleColor = titleColor;
            return this;
        }

        /**
         *  设置信息内容
         */
        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        /**
         * 设置信息文本颜色
         */
        public Builder setMessageColor(int messageColor){
            this.messageColor = messageColor;
            return this;
        }

        /**
         * 设置提示内容
         */
        public Builder setTips(String tips){
            this.tips = tips;
            return this;
        }

        /**
         * 设置提示文本颜色
         */
        public Builder setTipsColor(int tipsColor){
            this.tipsColor = tipsColor;
            return this;
        }

        /**
         * 设置左侧按钮内容
         */
        public Builder setLeftText(String left){
            this.leftText = left;
            return this;
        }

        /**
         * 设置左侧按钮文本颜色
         */
        public Builder setBtnLeftColor(int leftBtnColor){
            this.btnLeftColor = leftBtnColor;
            return this;
        }

        /**
         * 设置右侧按钮内容
         */
        public Builder setRightText(String right){
            this.rightText = right;
            return  this;
        }

        /**
         * 设置右侧按钮文本颜色
         */
        public Builder setBtnRightColor(int rightBtnColor){
            this.btnRightColor = rightBtnColor;
            return  this;
        }

        /**
         * Reads the builder state at the moment it runs, so texts and colours set later do not
         * reach a dialog already created, while listeners do because the click handlers read them
         * on each click.
         */
        public RemindDialog create(){
            final RemindDialog dialog = new RemindDialog(context, R.style.RemindDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View layout = inflater.inflate(R.layout.dialog_remind, null);

            // 添加布局文件
            dialog.addContentView(layout, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

            // 获取屏幕大小
            Display display = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams dialogWindow = dialog.getWindow().getAttributes();
            // A 1080 px display gives 1080 * 0.8 = 864 px, and the cast truncates any fraction.
            dialogWindow.width = (int) (display.getWidth() * mWindowWidth);
            dialogWindow.alpha = bgDis;
            dialog.getWindow().setAttributes(dialogWindow);

            dialog.setContentView(layout);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title_dialog_remind);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message_dialog_remind);
            TextView tv_tips = (TextView) layout.findViewById(R.id.tv_tips_dialog_remind);
            mTvLeft = (TextView) layout.findViewById(R.id.tv_left_dialog_remind);
            mTvRight = (TextView) layout.findViewById(R.id.tv_right_dialog_remind);
            // Each view is made VISIBLE only when its text is set and otherwise keeps the
            // visibility from the layout, so an optional part is left out simply by not calling
            // its setter.
            if (title != null){
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
                tv_title.setTextColor(context.getResources().getColor(titleColor));
            }
            if (message != null){
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(message);
                tv_message.setTextColor(context.getResources().getColor(messageColor));
                // Lets the message text be scrolled by touch when it is longer than the view
                // shows.
                tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            if (tips != null){
                tv_tips.setVisibility(View.VISIBLE);
                tv_tips.setText(tips);
                tv_tips.setTextColor(context.getResources().getColor(tipsColor));
            }
            if (leftText != null){
                mTvLeft.setVisibility(View.VISIBLE);
                mTvLeft.setText(leftText);
                mTvLeft.setTextColor(context.getResources().getColor(btnLeftColor));
            }
            if (rightText != null){
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText(rightText);
                mTvRight.setTextColor(context.getResources().getColor(btnRightColor));
            }
            // With no left listener the click does nothing and the dialog stays open; with one,
            // the listener runs first and then the dialog is dismissed.
            mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLeftBtnListener != null){
                        mLeftBtnListener.onLeftBtnClick();
                        dialog.dismiss();
                    }
                }
            });

            // Same rule as the left button: listener first, then dismiss, and nothing at all when
            // no right listener is set.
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

        /**
         * Called just before the left button dismisses the dialog.
         */
        public interface LeftBtnListener{
            void onLeftBtnClick();
        }

        /**
         * Called just before the right button dismisses the dialog.
         */
        public interface RightBtnListener{
            void onRightBtnClick();
        }

        public interface VoiceBtnListener{
            void onVoiceBtnClick();
        }

        public interface TimerCallback{
            void onTimeCall(TextView tv, int sec);
        }
    }

}
