/*
 * Shows the registration details of one company and its charging service. initData reads companyId
 * and license from the launching intent and asks FaRenAuthPresenter for the details. The view
 * methods listAll and qryChargeComInfoVo receive decoded FaRenAuthBean.DataBean payloads and fill
 * the company fields and the service section. A toggle switches the business-scope text between a
 * short view and a long view.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityLegalpersonDetailBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FaRenAuthBean;
import com.rallator.pyramidchain.mvp.contract.FaRenAuthView;
import com.rallator.pyramidchain.mvp.presenter.FaRenAuthPresenter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;

public class LegalPersonDetailActivity extends BaseMvpActivity<FaRenAuthPresenter> implements FaRenAuthView {

    private ActivityLegalpersonDetailBinding mViewDataBinding;

    /**
     * Both values come from intent extras and are passed to getByIdDetail unchanged, so they are
     * null if the caller did not supply them.
     */
    private String companyId, license;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_legalperson_detail;
    }

    @Override
    protected FaRenAuthPresenter createPresenter() {
        return new FaRenAuthPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast assumes the binding belongs to activity_legalperson_detail, the layout returned
        // by initView.
        mViewDataBinding = (ActivityLegalpersonDetailBinding) getViewDataBinding();
        Intent intent = getIntent();
        companyId = intent.getStringExtra("companyId");
        license = intent.getStringExtra("license");
        LogUtils.i("-----------license-----------" + license);
        mPresenter.getByIdDetail(companyId, license);

        mViewDataBinding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label holds the state: "展开" means collapsed, so a tap expands the
                // text to 20 lines and relabels it "收起". Any other label collapses the text back
                // to 3 lines.
                if (TextUtils.equals(mViewDataBinding.tvOpen.getText(), "展开")) {
                    mViewDataBinding.tvOpen.setText("收起");
                    mViewDataBinding.tvJinFanWei.setMaxLines(20);
                } else {
                    mViewDataBinding.tvOpen.setText("展开");
                    mViewDataBinding.tvJinFanWei.setMaxLines(3);
                }

            }
        });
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
            dialog.hide();
        }
    }

    @Override
    public void listAll(BaseRSAResult baseBean) {
        // Each view takes its value straight from the decoded bean's public fields.
        FaRenAuthBean.DataBean info = GsonUtils.josnToModuleSm4(baseBean.getData(), FaRenAuthBean.DataBean.class);
        mViewDataBinding.tvName.setText(info.entName);
        mViewDataBinding.tvType.setText(info.type);
        mViewDataBinding.tvLen.setText(info.license);
        mViewDataBinding.tvMoney.setText(info.registeredCapital);
        mViewDataBinding.tvCreateTime.setText(info.setupDate);
        mViewDataBinding.tvDueTime.setText(info.businessPeriod);
        mViewDataBinding.tvFaRen.setText(info.legalName);
        mViewDataBinding.tvJinFanWei.setText(info.businessScope);
        mViewDataBinding.tvAdd.setText(info.address);
        mViewDataBinding.tvlianTime.setText(info.chainCreateTime);
    }

    /**
     * Left empty, so this screen shows no empty-state view.
     */
    @Override
    public void showNoData() {

    }

    @Override
    public void qryChargeComInfoVo(BaseRSAResult qryChargeComInfoVo) {
        FaRenAuthBean.DataBean payadapt = GsonUtils.josnToModuleSm4(qryChargeComInfoVo.getData(), FaRenAuthBean.DataBean.class);
        // The service panel is made visible only when chargeComStatus is "1", while the fields
        // below are filled whatever the status is.
        if (TextUtils.equals(payadapt.chargeComStatus, "1")) {
            mViewDataBinding.llService.setVisibility(View.VISIBLE);
        }
        mViewDataBinding.tvState.setText("已开通");
        mViewDataBinding.tvFangAn.setText(payadapt.chargeSchemeName);
        mViewDataBinding.tvPayType.setText("按时间");
        mViewDataBinding.tvPayDe.setText(payadapt.chargeAmountDesc);
        mViewDataBinding.tvFenShu.setText(payadapt.chargeNumber);
        mViewDataBinding.tvOpenTime.setText(payadapt.chargePayTime);
        mViewDataBinding.tvDueTime2.setText(payadapt.chargeDueTime);
    }

}
