/*
 * Shows the remark-editing layout as a full-screen popup that appears as soon as it is
 * constructed. It reports the close icon and a non-empty trimmed entry to OnButtonClickListener.
 * The popup never dismisses itself, so the listener's back and inputok must close it when needed.
 * Both buttons call the listener directly, so setOnButtonClickListener has to be called right
 * after construction, before the user can tap.
 */
package com.rallator.pyramidchain.view.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.ToastUtil;

/**
 * 更改成员备注
 */
public class ChangeRemarksPopup extends PopupWindow {

    private Context context;
    private OnButtonClickListener onButtonClickListener; //接口实例

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public ChangeRemarksPopup(final Context mContext, View parent) {
        this.context = mContext;
        View view = View.inflate(mContext, R.layout.dialog_changeremarks, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        ImageView image_x = (ImageView) view.findViewById(R.id.image_x);
        EditText edittext_content = (EditText) view.findViewById(R.id.edittext_content);
        Button button_confirm = (Button) view.findViewById(R.id.button_confirm);

        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        // The whole view fades in while the inner panel slides up from the bottom. Both animations
        // start before the window is shown.
        linear.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable());
        // A non-null background, together with focusable and outside-touchable, lets the popup
        // take keyboard focus for the EditText and respond to outside touches and the back key.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // With clipping off, the full-screen window may extend past the screen's normal bounds.
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);
        // The content view has to be set before showAtLocation. That call places the popup against
        // parent's window at the bottom with zero offset.
        this.setContentView(view);
        // 显示弹出窗体
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();
        image_x.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onButtonClickListener.back();
            }
        });
        // Blank or whitespace-only input shows a toast and is not reported. "  A1 " is passed on
        // as "A1".
        button_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String editstr = edittext_content.getText().toString().trim();
                if (TextUtils.isEmpty(editstr)){
                    ToastUtil.show("内容未填写");
                    return;
                }
                onButtonClickListener.inputok(editstr);
            }
        });
    }

    public interface OnButtonClickListener {
        void back();
        void inputok(String renameContent);
    }
}
