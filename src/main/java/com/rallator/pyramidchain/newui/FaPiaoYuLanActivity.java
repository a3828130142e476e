/*
 * Invoice preview screen. initData reads the "invoiceId" extra and asks the presenter for a
 * preview with it. showLoading and hideLoading show or dismiss the inherited dialog when one
 * exists. The response callbacks are empty, so nothing is put into the bound image view here.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;

public class FaPiaoYuLanActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {

    @BindView(R.id.iv)
    ImageView iv;
    private String invoiceId;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        invoiceId = intent.getStringExtra("invoiceId");
        // The id is passed even when the extra is missing, in which case the presenter receives
        // null.
        mPresenter.InvoicePreview(invoiceId);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fa_piao_yu_lan;
    }

    @Override
    public void reqData(String responsInfo) {

    }

    @Override
    public void getFailure(String e) {

    }

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public void reqData2(String responsInfo) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
