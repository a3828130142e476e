/*
 * Shows a cancelable prompt whose body text and button labels depend on the con string given to
 * the constructor. The positive button always opens RegisterActivity, and the cancel button only
 * closes the dialog.
 */
package com.rallator.pyramidchain.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.ui.register.RegisterActivity;

public class YouKeLoginDialog extends Dialog {
    private final String con;
    private View view;
    private final Activity mContext;

    public YouKeLoginDialog(Context cx, String con) {
        super(cx, R.style.MyDialog);
        // con is fixed at construction. A Context that is not an Activity throws
        // ClassCastException.
        mContext = (Activity) cx;
        this.con = con;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.dialog_token_out_layout, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCon = view.findViewById(R.id.tvCon);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvPos = view.findViewById(R.id.tvPos);
        tvCancel.setOnClickListener(v -> dismiss());
        tvPos.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, RegisterActivity.class);
            mContext.startActivity(intent);
            dismiss();
        });
        // A String switch compares with equals, so con must not be null or the switch throws
        // NullPointerException. "youke" sets only the body, and "youkedianji" also relabels
        // cancel. The third key shows con itself as the body, with a 提示 title and 否/是 buttons. Any
        // other value keeps the layout's default texts.
        switch (con) {
            case "youke":
                tvCon.setText("登录成功，账号尚未实名！ 为保证正常使用，系统建议 您马上实名！");
                break;
            case "youkedianji":
                tvCon.setText("当前功能需实名认证后才能使用！");
                tvCancel.setText("取消");
                break;
            case "号码已经与其它设备绑定，重新登录成功将解绑其它设备":
                tvTitle.setText("提示");
                tvCon.setText(con);
                tvCancel.setText("否");
                tvPos.setText("是");
                break;
            default:
                break;
        }
    }

}
