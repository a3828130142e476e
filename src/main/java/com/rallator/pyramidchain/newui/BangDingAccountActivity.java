/*
 * Shows a form for binding a payout account, switching between two account types and checking the
 * input. The visibility of view1 marks which type is selected: the llZhi option shows it and the
 * llWei option hides it, and the confirm button reads it to choose its prompts. Both options also
 * replace the hints and clear the two fields. The base activity inflates the layout returned by
 * initView and provides the binding that initData reads.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityBangDingAccountBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.utils.ToastUtil;

public class BangDingAccountActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {

    private ActivityBangDingAccountBinding mViewDataBinding;

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bang_ding_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The cast assumes the base class inflated the layout returned by initView through data
        // binding.
        mViewDataBinding = (ActivityBangDingAccountBinding) getViewDataBinding();

        mViewDataBinding.llZhi.setOnClickListener(view -> {
            mViewDataBinding.view2.setVisibility(View.GONE);
            mViewDataBinding.view1.setVisibility(View.VISIBLE);
            mViewDataBinding.etAcc.setHint("请输入支付宝账户/手机号");
            mViewDataBinding.etName.setHint("请输入支付宝用户名");
            mViewDataBinding.etAcc.setText("");
            mViewDataBinding.etName.setText("");
        });
        mViewDataBinding.llWei.setOnClickListener(view -> {
            mViewDataBinding.view2.setVisibility(View.VISIBLE);
            mViewDataBinding.view1.setVisibility(View.GONE);
            mViewDataBinding.etAcc.setHint("请输入微信账户/手机号");
            mViewDataBinding.etName.setHint("请输入微信用户名");
            mViewDataBinding.etAcc.setText("");
            mViewDataBinding.etName.setText("");
        });
        // Checks the account field first and then the name field, stopping at the first empty one
        // and showing a prompt that matches the selected type; nothing further is sent when both
        // are filled.
        mViewDataBinding.tvSure.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mViewDataBinding.etAcc.getText())) {
                ToastUtil.show(mViewDataBinding.view1.getVisibility() == View.VISIBLE ? "请输入支付宝账户/手机号" : "请输入微信账户/手机号");
                return;
            }
            if (TextUtils.isEmpty(mViewDataBinding.etName.getText())) {
                ToastUtil.show(mViewDataBinding.view1.getVisibility() == View.VISIBLE ? "请输入支付宝用户名" : "请输入微信用户名");
            }

        });
    }

    @Override
    public void showLoading() {
        // Shows the inherited dialog only when one exists; a null dialog makes this call and
        // hideLoading do nothing.
        if (dialog != null) {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showNoData() {
    }


    @Override
    public void getFailure(String message) {

    }

    @Override
    public void reqData(String result) {

    }

    @Override
    public void reqData2(String result) {

    }
}
