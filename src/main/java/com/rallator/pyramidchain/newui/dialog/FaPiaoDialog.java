/*
 * Bottom-sheet confirmation for InvoDetailActivity that shows three caller-supplied strings in the
 * dialog_kai_fa_piao layout through data binding. onCreate fills the texts and wires the buttons.
 * Confirming calls the activity's reqService and then dismisses, while the close icon only
 * dismisses. show places the window at the bottom at full width.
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
import com.rallator.pyramidchain.newui.InvoDetailActivity;
import com.rallator.pyramidchain.utils.Utils;

public class FaPiaoDialog extends Dialog {

    private InvoDetailActivity mContext;
    private View view;
    private DialogKaiFaPiaoBinding mViewDataBinding;
    private boolean isCom;
    private String etTtmc;
    private String etGssh;
    private String etYou;

    /**
     * Only this constructor stores the host activity, the isCom flag and the texts. The other
     * constructors leave them null or false, so the confirm button depends on this one.
     */
    public FaPiaoDialog(InvoDetailActivity mContext, boolean isCom, String etTtmc, String etGssh, String etYou) {
        super(mContext, R.style.MyDialog);
        this.mContext = mContext;
        this.isCom = isCom;
        this.etTtmc = etTtmc;
        this.etGssh = etGssh;
        this.etYou = etYou;
    }

    public FaPiaoDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected FaPiaoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.dialog_kai_fa_piao, null);
        setContentView(view);
        mViewDataBinding = DataBindingUtil.bind(view);
        mViewDataBinding.tvGsmc.setText(etTtmc);
        mViewDataBinding.tvGssh.setText(etGssh);
        mViewDataBinding.tvYou.setText(etYou);
        initView();
    }

    private void initView() {
        // isCom picks the label, for example true shows "公司名称", and is also handed to the binding
        // so the layout can use it.
        mViewDataBinding.tvName.setText(isCom?"公司名称":"抬头名称");
        mViewDataBinding.setIsCom(isCom);
        mViewDataBinding.ivClose.setOnClickListener(view -> dismiss());
        mViewDataBinding.tvSure.setOnClickListener(view -> {
            mContext.reqService();
            dismiss();
        });

    }

    public void show() {
        super.show();
        // After super.show the window is anchored at the bottom with no side padding (dip2px of 0
        // gives 0), at full width and with height wrapped to content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(Utils.dip2px(getContext(), 0), 0, Utils.dip2px(getContext(), 0), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }
}
