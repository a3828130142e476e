/*
 * Collects invoice header details for the orders chosen on the previous screen and submits them.
 * The order IDs, total amount and order count arrive as Intent extras. The two radio buttons
 * switch the form between a company header, which also needs a tax number, and the other header
 * type, which hides the tax-number row. Confirming validates the fields into ttmc, gssh and you,
 * then opens FaPiaoDialog; reqService reads those same fields, so it must run after a successful
 * confirm. The server reply arrives in reqData, which shows the result in a toast and closes the
 * screen.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityInvoDetailBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.newui.dialog.FaPiaoDialog;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class InvoDetailActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {


    private ActivityInvoDetailBinding mViewDataBinding;
    /**
     * Filled by the confirm handler and read later by reqService, so they hold the last values
     * that passed validation.
     */
    String ttmc, gssh, you;
    private String yuan;
    private String orderId;


    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invo_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        orderId = getIntent().getStringExtra("orderId");
        yuan = getIntent().getStringExtra("yuan");
        int geShu = getIntent().getIntExtra("geShu", 0);
        mViewDataBinding = (ActivityInvoDetailBinding) getViewDataBinding();
        // Appending "" turns the count into a String; passing the int directly would make setText
        // treat it as a string resource ID.
        mViewDataBinding.tvBhjls.setText(geShu + "");
        mViewDataBinding.tvJe.setText(yuan);
        mViewDataBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ttmc = mViewDataBinding.etTtmc.getText().toString();
                gssh = mViewDataBinding.etGssh.getText().toString();
                you = mViewDataBinding.etYou.getText().toString();
                // An empty header name is rejected in both modes; only the wording of the toast
                // follows the selected radio button.
                if (TextUtils.isEmpty(ttmc)) {
                    String show = "";
                    if (mViewDataBinding.rbTwo.isChecked())
                        show = "请输入抬头名称";
                    else
                        show = "请输入公司名称";
                    ToastUtil.show(show);
                    return;
                }
                // The tax number is required only for the company header (rbOne); otherwise an
                // empty value is let through and sent as empty.
                if (TextUtils.isEmpty(gssh)) {
                    if (mViewDataBinding.rbOne.isChecked()) {
                        ToastUtil.show("请输入公司税号");
                        return;
                    }
                }

                if (TextUtils.isEmpty(you)) {
                    ToastUtil.show("请输入接收邮箱");
                    return;
                }
                FaPiaoDialog dialog = new FaPiaoDialog(InvoDetailActivity.this, mViewDataBinding.rbOne.isChecked(), ttmc, gssh, you);
                dialog.show();
            }
        });
        mViewDataBinding.rbOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching to the company header relabels the name field and shows the tax-number
                // row; rbTwo's listener does the reverse, so each listener only acts when its
                // button becomes checked.
                if (isChecked) {//单位
                    mViewDataBinding.tvTtmc.setText("公司名称");
                    mViewDataBinding.etTtmc.setHint("请输入公司名称");
                    mViewDataBinding.llGs.setVisibility(View.VISIBLE);

                }
            }
        });
        mViewDataBinding.rbTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    mViewDataBinding.tvTtmc.setText("抬头名称");
                    mViewDataBinding.etTtmc.setHint("请输入抬头名称");
                    mViewDataBinding.llGs.setVisibility(View.GONE);


                }
            }
        });
    }

    @Override
    public void showLoading() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void reqData(String json) {
        // Only the exact reply string "1" counts as success, and the screen closes either way.
        if (TextUtils.equals(json, "1")) {
            ToastUtil.show("提交发票成功");
        } else {
            ToastUtil.show("提交发票失败");
        }
        finish();
    }

    @Override
    public void reqData2(String data) {

    }

    @Override
    public void getFailure(String msg) {

    }

    @Override
    public void showNoData() {

    }

    public void reqService() {


        Map map = new HashMap<>();
        // titleType is "1" for the company header and "2" otherwise; orderId is the comma-joined
        // list received from the previous screen.
        map.put("titleType", mViewDataBinding.rbOne.isChecked() ? "1" : "2");
        map.put("orderId", orderId);
        map.put("titleName", ttmc);
        map.put("taxNum", gssh);
        map.put("contactsMail", you);
        mPresenter.insertInvoiceInfo(map);
    }


}
