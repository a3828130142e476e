/*
 * Bottom sheet offering share actions. setShare stores an optional bitmap, and onCreate, which
 * runs when the dialog is first shown, inflates dialog_share and shows the save row only if a
 * bitmap is present, so setShare must come before the first show. Every option goes to onClick,
 * which dismisses, shares without or with the circle flag, or saves the bitmap. share sends the
 * bitmap through Utils.shareImg when one is set and otherwise calls Utils.shareWeb.
 */
package com.rallator.pyramidchain.newui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.Utils;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private Activity mContext;
    private Bitmap mBitmap;
    private View view;
    private View.OnClickListener mL;

    public ShareDialog(Context context) {
        super(context, R.style.MyDialog);
        mContext = (Activity) context;
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected ShareDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.dialog_share, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        TextView tvOne = (TextView) view.findViewById(R.id.tvOne);
        LinearLayout llHao = (LinearLayout) view.findViewById(R.id.llHao);
        LinearLayout llQuan = (LinearLayout) view.findViewById(R.id.llQuan);
        LinearLayout llSave = (LinearLayout) view.findViewById(R.id.llSave);
        if (mBitmap == null) {
            llSave.setVisibility(View.GONE);
        } else {
            llSave.setVisibility(View.VISIBLE);
        }
        tvOne.setOnClickListener(this);
        llHao.setOnClickListener(this);
        llQuan.setOnClickListener(this);
        llSave.setOnClickListener(this);
    }

    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(Utils.dip2px(getContext(), 0), 0, Utils.dip2px(getContext(), 0), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }

    /**
     * Calls after the first show change what share sends but not the save row's visibility, which
     * onCreate already fixed.
     */
    public void setShare(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        // Example: tapping llQuan calls share(true), which is Utils.shareImg(bitmap, true) with a
        // bitmap set and Utils.shareWeb(true) without one. Either way the dialog then closes.
        switch (view.getId()) {
            case R.id.tvOne:
                dismiss();
                break;
            case R.id.llHao:
                share(false);
                break;
            case R.id.llQuan:
                share(true);
                break;
            // The save row is visible only when a bitmap was set, so this path has one to save.
            case R.id.llSave:
                Utils.goToSaveBitmap(mBitmap);
                dismiss();
                break;

        }
    }


    private void share(boolean circle) {
        if (mBitmap == null) {
            Utils.shareWeb(circle);
        } else {
            Utils.shareImg(mBitmap, circle);
        }
        dismiss();

    }
}
