/*
 * Bottom confirmation sheet for FaQiTiXianActivity that reuses the dialog_kai_fa_piao layout and
 * its binding but fills in no texts itself. The close icon only dismisses. Confirming shows a
 * toast, dismisses the dialog and finishes the host activity. show anchors the window at the
 * bottom at full width.
 */
package com.rallator.pyramidchain.newui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.DialogKaiFaPiaoBinding;
import com.rallator.pyramidchain.newui.FaQiTiXianActivity;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;

public class TiXianSureDialog extends Dialog {

    private FaQiTiXianActivity mContext;
    private View view;
    private DialogKaiFaPiaoBinding mViewDataBinding;

    /**
     * Only this constructor stores the host activity that the confirm button finishes.
     */
    public TiXianSureDialog(FaQiTiXianActivity mContext) {
        super(mContext, R.style.MyDialog);
        this.mContext = mContext;
    }

    public TiXianSureDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected TiXianSureDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.dialog_kai_fa_piao, null);
        setContentView(view);
        mViewDataBinding = DataBindingUtil.bind(view);
        initView();
    }

    private void initView() {
        mViewDataBinding.ivClose.setOnClickListener(view -> dismiss());
        mViewDataBinding.tvSure.setOnClickListener(view -> {
            ToastUtil.show("00000000000000");
            // The dialog is dismissed before the activity finishes, so its window is not still
            // attached when the activity goes away.
            dismiss();
            mContext.finish();
        });

    }

    public void show() {
        super.show();
        Window window = getWindow();
        // Same window setup as the other bottom sheets: zero side padding, full width and height
        // wrapped to content.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(Utils.dip2px(getContext(), 0), 0, Utils.dip2px(getContext(), 0), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }
}
